/*
 * Runs a timed multiple-choice arithmetic quiz for one operation table, chosen by the "operation"
 * extra, at a difficulty read from shared preferences. setData draws each question: a generator
 * for the table fills the operand views and the answer field, setNumber derives three distractors,
 * setOption puts the answer in a random one of four option views, and a 20-second countdown
 * starts. A tap goes through checkAnswer, which scores it, stops the countdown and plays a scale
 * animation on the tapped frame. onAnimationEnd then loads the next question after a correct
 * answer, opens a dialog whose Next button does so after a wrong one, or ends the game after 20
 * correct answers. Time running out or the game ending passes score and counts to the score
 * screen, and pause and resume cancel and restart the countdown from the seconds left.
 */
package com.IxroVio.mathOperations;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.IxroVio.mathOperations.utils.Constants;
import com.IxroVio.mathOperations.utils.PromptDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * The activity is its own listener for the answer animation, so onAnimationEnd, not the click
 * handler, decides what follows each answer.
 */
public class QuizActivity extends AppCompatActivity implements Animation.AnimationListener {


    Typeface typeface;
    private static final String TAG = "MenuActivity";

    int themePosition;


    /**
     * The three distractor values for the current question, set by setNumber (and by setFactorial
     * for large factorials) and shown by setOption.
     */
    double  op_a, op_b, op_c;

    LinearLayout optionView;
    ImageView btn_back;

    TextView txt_header, txt_time, txt_numberX, txt_numberY, txt_sign;
    TextView txt_option_a, txt_option_b, txt_option_c, txt_option_d;
    RelativeLayout frame_a, frame_b, frame_c, frame_d,btn_score_bg;
    TextView txt_score, txt_plus_score;

    /**
     * Operands of the current question, kept as doubles so division and roots give fractional
     * results; value1 and value2 hold their int copies for display.
     */
    double n1, n2;
    CountDownTimer countDownTimer;

    Animation blink;

    /**
     * Can fall below zero after wrong answers; the score view is only updated while it is zero or
     * more.
     */
    int score;

    /**
     * Result of the last checkAnswer call, read right after it by the click listeners to colour
     * the option and later by onAnimationEnd.
     */
    boolean isTrue;

    /**
     * Whole seconds left on the countdown, rewritten on each tick; onResume restarts the timer
     * from this value.
     */
    long continueTime;
    String easy, medium, hard;

    String sign;
    /**
     * Correct answer to the current question, rounded to two decimals for division, roots and
     * factorials.
     */
    double answer;
    String tableName;


    AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * Which option, 1 to 4 for a to d, holds the correct answer for the current question.
     */
    int answerSlot;

    /**
     * Locale.US fixes the decimal point as '.', so the formatted text can always be read back by
     * Double.parseDouble whatever the device locale.
     */
    DecimalFormat twoDForm = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

    ProgressBar progress_bar;
    ProgressBar quesProgress_bar;

    /**
     * isTimer is true while a countdown is meant to be running; pause, stop and destroy cancel it
     * without clearing the flag so onResume can restart it.
     */
    boolean isVibration, isSound,isTimer;


    public static final String INTERESTRIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


    /**
     * One entry per correct answer; its size is sent to the score screen as the count of correct
     * answers.
     */
    ArrayList<Integer> true_ques = new ArrayList<>();
    /**
     * ques_count counts questions shown, progressCount counts correct answers and drives the
     * question progress bar and the 20-answer end of the game.
     */
    int ques_count = 0;
    int true_count = 0;
    int progressCount = 0;
    /**
     * True when answers are shown with decimals (division, square and cube roots, factorials);
     * setOption and checkAnswer both read it to format the answer the same way.
     */
    boolean isDivision;

    List<TextView> textViewList = new ArrayList<>();
    List<Double> distractorList = new ArrayList<>();
    List<RelativeLayout> frameList = new ArrayList<>();

    Random random_number = new Random();
    String level_type;
    int value1, value2;

    Animation animation;

    MediaPlayer mediaPlayer;

    String text_header;

    RelativeLayout app_bar;
    LinearLayout background,option_layout;
    int startColor, endColor;
    boolean isNotification;
    /**
     * Points a correct answer earns, set from the seconds left on each countdown tick.
     */
    int plus_score;
    /**
     * Counts wrong answers, wrapping back to 0 when it reaches 8.
     */
    int show_ads_erreur = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // A placeholder player so the first playMediaPlayer call has something to release.
        mediaPlayer = new MediaPlayer();

        // init must come first because setClick attaches listeners to the views init finds, and
        // setData draws the first question with the theme colours init applies.
        init();
        setClick();
        setData();

        Log.e("isSound",isSound + "");
        Log.e("isVibration",isVibration + "");
    }

    /**
     * Loads a full-screen ad and keeps it in mInterstitialAd; the dismiss callback clears the
     * field so the same ad is not shown twice.
     */
    private void loadInterestrialAds() {
        InterstitialAd.load(this, INTERESTRIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                    }
                });

            }
        });
    }

    /**
     * Does nothing when no ad has finished loading or the last one was dismissed.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(QuizActivity.this);
        }
    }

    /**
     * themePosition indexes the start and end colour arrays, so it must be a valid position in
     * both.
     */
    public void setTheme(){
        // Each colour entry is a colour resource id, resolved through ContextCompat where a plain
        // colour int is needed.
        startColor = Constants.getStartColor()[themePosition];
        endColor = Constants.getEndColor()[themePosition];
        txt_time.setTextColor( ContextCompat.getColor(getApplicationContext(), startColor));
        app_bar.setBackgroundDrawable(Constants.getDrawable(getApplicationContext(),startColor,endColor));
        background.setBackgroundDrawable(Constants.getBGDrawable(20,getApplicationContext(),endColor));
        txt_option_a.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_b.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_c.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_d.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        btn_score_bg.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));

        // The progress drawables are cast to LayerDrawable with layer 0 as the track and layer 1
        // as the filled part; SRC_IN keeps each layer's shape and replaces its colour.
        LayerDrawable circularProgressBarDrawable = (LayerDrawable) progress_bar.getProgressDrawable();
        Drawable backgroundDrawableBackground = circularProgressBarDrawable.getDrawable(0);
        Drawable backgroundDrawableProgress = circularProgressBarDrawable.getDrawable(1);

        backgroundDrawableBackground.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.progress), PorterDuff.Mode.SRC_IN);
        backgroundDrawableProgress.setColorFilter(ContextCompat.getColor(getApplicationContext(), startColor), PorterDuff.Mode.SRC_IN);

        LayerDrawable quesBarDrawable = (LayerDrawable) quesProgress_bar.getProgressDrawable();
        Drawable quesbgDrawableBackground = quesBarDrawable.getDrawable(0);
        Drawable quespgDrawableProgress = quesBarDrawable.getDrawable(1);

        quesbgDrawableBackground.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        quespgDrawableProgress.setColorFilter(ContextCompat.getColor(getApplicationContext(), startColor), PorterDuff.Mode.SRC_IN);
    }

    /**
     * value picks the sound: 1 for a right answer, 2 for a wrong one, 3 for game over; vibration,
     * when enabled, follows whichever sound plays.
     */
    public void playMediaPlayer(int value){
        if (isSound) {
            try {
                // The previous player is released first so only one player holds audio resources
                // at a time.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

                if (value == 1) {
                    Log.e("inSound1==", "true");
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.right);
                } else if (value == 2) {
                    Log.e("inSound2==", "true");
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                } else if (value == 3) {
                    Log.e("inSound2==", "true");
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.gameover);
                }
                mediaPlayer.start();

                // After 1150 ms the clip is stopped and reset; the runnable reads the field when
                // it runs, so it acts on whichever player is current at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.stop();
                        mediaPlayer.reset();

                    }
                }, 1150);

                Log.e("inSound===", "" + mediaPlayer.isPlaying());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        if (isVibration) {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // From API 26 a VibrationEffect is used; older devices take the 500 ms duration
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(500);
            }
        }

    }

    /**
     * Writes the answer and the three distractors into the option views, with answerSlot deciding
     * where the answer goes.
     */
    public void setOption(){
        String s = null,s1,s2,s3;

        // Whole-number tables cast to int so 12.0 shows as "12"; decimal tables keep
        // String.valueOf(double), so 7.14 shows as "7.14" and 10.0 as "10.0". checkAnswer must
        // format answer the same way for a tap to match.
        if (!isDivision){
            s = String.valueOf((int)answer);
            s1 = String.valueOf((int)op_a);
            s2 = String.valueOf((int)op_b);
            s3 = String.valueOf((int)op_c);
        }else{
            s = String.valueOf(answer);
            s1 = String.valueOf(op_a);
            s2 = String.valueOf(op_b);
            s3 = String.valueOf(op_c);

        }

        // answerSlot (1 to 4) picks which of options a to d holds the correct answer. The other
        // three slots take the distractors.
        if (answerSlot == 1){
            txt_option_a.setText(s);
            txt_option_b.setText(s1);
            txt_option_c.setText(s2);
            txt_option_d.setText(s3);
        }else if (answerSlot == 2){
            txt_option_b.setText(s);
            txt_option_c.setText(s1);
            txt_option_a.setText(s2);
            txt_option_d.setText(s3);
        }else if (answerSlot == 3){
            txt_option_c.setText(s);
            txt_option_b.setText(s1);
            txt_option_a.setText(s2);
            txt_option_d.setText(s3);
        }else if (answerSlot == 4){
            txt_option_d.setText(s);
            txt_option_b.setText(s1);
            txt_option_c.setText(s2);
            txt_option_a.setText(s3);
        }

        Log.e("op1===", "" + s1);
        // The distractors are parsed back from the exact strings shown, so the list holds what the
        // player sees.
        distractorList.add(Double.parseDouble(s1));
        distractorList.add(Double.parseDouble(s2));
        distractorList.add(Double.parseDouble(s3));

    }
    /**
     * Starts a countdown of startTIme seconds that updates the time view, the timer bar and the
     * points a right answer is worth.
     */
    public void startContinueTimer(long startTIme) {
        isTimer = true;
        progress_bar.setMax((int) continueTime);
        // The extra second makes the first tick, arriving just under 21000 ms for a start of 20,
        // read 20 after integer division by 1000, so the display starts at the full time.
        countDownTimer = new CountDownTimer((startTIme + 1) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the milliseconds, e.g. 14700 ms left gives 14.
                continueTime = l / 1000;
                Log.e("continueTime", continueTime + "");

                txt_time.setText(String.valueOf(continueTime));
                progress_bar.setProgress((int)continueTime);

                // Tiers by seconds left: 20 or more gives 500, 12 to 19 gives 450, 10 to 11 gives
                // 350, 8 to 9 gives 200, 5 to 7 gives 100; below 5 no branch matches and
                // plus_score keeps its last value.
                if (continueTime >= 20){
                    plus_score = 500;
                }else if (continueTime >= 12){
                    plus_score = 450;
                }else if (continueTime >= 10){
                    plus_score = 350;
                }else if (continueTime >= 8){
                    plus_score = 200;
                }else if (continueTime >= 5){
                    plus_score = 100;
                }

                txt_plus_score.setText("+"+plus_score);

            }

            @Override
            public void onFinish() {
                // Running out of time ends the game: the flag is cleared so lifecycle callbacks
                // don't restart it, then the game-over sound plays and the score screen opens.
                isTimer = false;
                countDownTimer.cancel();

                if (isNotification){
                    showNotification();
                }

                playMediaPlayer(3);
                passIntent();

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling only while isTimer is set keeps this off countDownTimer before any countdown
        // has been created.
        if (isTimer)
            countDownTimer.cancel();

    }

    /**
     * value true makes the four options tappable, false locks them while an answer is being shown.
     */
    public void disableView(boolean value){

        txt_option_a.setEnabled(value);
        txt_option_b.setEnabled(value);
        txt_option_c.setEnabled(value);
        txt_option_d.setEnabled(value);

    }
    private void setClick() {


        // checkAnswer sets isTrue before it returns, so the green or red background below matches
        // the answer just checked; the same pattern repeats for options b to d.
        txt_option_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(txt_option_a.getText().toString(),frame_a);

                if (isTrue) {
                    txt_option_a.setBackgroundResource(R.drawable.green_bg);
                } else {
                    txt_option_a.setBackgroundResource(R.drawable.red_bg);
                }

            }
        });

        txt_option_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(txt_option_b.getText().toString(),frame_b);

                if (isTrue) {
                    txt_option_b.setBackgroundResource(R.drawable.green_bg);
                } else {
                    txt_option_b.setBackgroundResource(R.drawable.red_bg);
                }
            }
        });

        txt_option_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(txt_option_c.getText().toString(),frame_c);

                if (isTrue) {
                    txt_option_c.setBackgroundResource(R.drawable.green_bg);
                } else {
                    txt_option_c.setBackgroundResource(R.drawable.red_bg);
                }

            }
        });

        txt_option_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(txt_option_d.getText().toString(),frame_d);

                if (isTrue) {
                    txt_option_d.setBackgroundResource(R.drawable.green_bg);
                } else {
                    txt_option_d.setBackgroundResource(R.drawable.red_bg);
                }

            }
        });
    }

    /**
     * Scores the tapped option's text s against the answer, animates frame f and locks input until
     * onAnimationEnd moves on.
     */
    public void checkAnswer(String s, RelativeLayout f){

        Log.e("answer",answer + " ==" +s);

        // The answer string is built as setOption built it, so comparing text is enough to find a
        // match.
        String ss ;
        if (isDivision)
            ss = String.valueOf(answer);
        else
            ss = String.valueOf((int) answer);

        if (s.equals(ss)){
            isTrue = true;

            // A correct answer adds the points set by the latest tick, e.g. 450 when 15 seconds
            // were left.
            score = score + plus_score;
            true_count= true_count +1;
            true_ques.add(true_count);

            playMediaPlayer(1);
            progressCount = progressCount+1;
        }else {
            isTrue = false;
            playMediaPlayer(2);
            // A wrong answer costs a fixed 250 points whatever the time left.
            score = score - 250;
        }

        // The shared scale animation reports to this activity, and its end triggers the next step
        // in onAnimationEnd.
        f.startAnimation(animation);
        Log.e("score  ",score + "");


        // A negative score leaves the view showing the last non-negative value.
        if (score >= 0){
            txt_score.setText(""+score);
        }

       disableView(false);
        // The countdown stops with the answer, so it can't run out and end the game while the
        // animation leads on to the next question.
        if (isTimer)
        countDownTimer.cancel();
        setAnimation();
    }

    /**
     * Blinks only the operand views that are visible; single-operand tables hide txt_numberY, so
     * only txt_numberX blinks there.
     */
    public void setAnimation(){
        if (txt_numberX.getVisibility() == View.VISIBLE) {
            blink = AnimationUtils.loadAnimation(this, R.anim.textblink);
            txt_numberX.startAnimation(blink);
        }

        if (txt_numberY.getVisibility() == View.VISIBLE) {
            blink = AnimationUtils.loadAnimation(this, R.anim.textblink);
            txt_numberY.startAnimation(blink);
        }

    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same path as the on-screen back button so the countdown is
        // stopped first.
        backIntent();
    }

    public void backIntent(){
        // The countdown is cancelled before leaving so its onFinish can't open the score screen
        // after the player has left.
        if (isTimer)
        countDownTimer.cancel();

        Intent i = new Intent(QuizActivity.this,LevelActivity.class);
        i.putExtra("operation",tableName);
        i.putExtra("type",type);
        i.putExtra("sign",sign);
        i.putExtra("theme_position",themePosition);
        // Leaving goes through the default back handling and then closes this activity.
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelled while isTimer stays true, so onResume can restart the countdown.
        if (isTimer)
        countDownTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from the seconds left when the activity was paused, e.g. a pause at 12 resumes
        // with a 13-second countdown whose first tick shows 12.
        if (isTimer) {
            countDownTimer.cancel();
            startContinueTimer(continueTime);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the activity is hidden so time and scoring don't run on in the
        // background.
        if (isTimer)
        countDownTimer.cancel();
    }

    /**
     * Opens the score screen with the operation, final score, correct and total question counts,
     * theme and sign.
     */
    public void passIntent(){
        if (isTimer)
        countDownTimer.cancel();

        Intent i = new Intent(QuizActivity.this, ScoreActivity.class);
        i.putExtra("operation",tableName);
        i.putExtra("score",score);
        // The size of true_ques, not true_count, is sent as the number of correct answers.
        i.putExtra("true_ques",true_ques.size());
        i.putExtra("total_ques",ques_count);
        i.putExtra("theme_position",themePosition);
        i.putExtra("sign",sign);
        startActivity(i);

    }
    String type;
    private void init() {

        // Theme position falls back to 0 when the extra is missing; the operation name decides the
        // header and which question generator runs.
        themePosition = getIntent().getIntExtra("theme_position",0);
        sign = getIntent().getStringExtra("sign");
        tableName = getIntent().getStringExtra("operation");

        blink = AnimationUtils.loadAnimation(this, R.anim.textblink);

        animation = AnimationUtils.loadAnimation(this, R.anim.scale);
        animation.setAnimationListener(this);

        SharedPreferences prefs = getSharedPreferences("myPrefs",MODE_PRIVATE);
        // Sound defaults to on and vibration to off when the preferences hold no value.
        isSound = prefs.getBoolean("isSound",true);
        isVibration = prefs.getBoolean("isVibration",false);
        level_type = prefs.getString("type",null);


        twoDForm = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        // The option font is loaded from assets and applied in setTextSize.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");


        btn_back = findViewById(R.id.btn_back);
        txt_header = findViewById(R.id.txt_header);
        option_layout = findViewById(R.id.option_layout);
        txt_time = findViewById(R.id.txt_time);
        txt_numberX = findViewById(R.id.txt_numberX);
        txt_numberY = findViewById(R.id.txt_numberY);
        txt_sign = findViewById(R.id.txt_sign);
        txt_option_a = findViewById(R.id.txt_option_a);
        txt_option_b = findViewById(R.id.txt_option_b);
        txt_option_c = findViewById(R.id.txt_option_c);
        txt_option_d = findViewById(R.id.txt_option_d);
        frame_a = findViewById(R.id.frame_a);
        frame_b = findViewById(R.id.frame_b);
        frame_c = findViewById(R.id.frame_c);
        frame_d = findViewById(R.id.frame_d);
        txt_score = findViewById(R.id.txt_score);
        txt_plus_score= findViewById(R.id.txt_plus_score);
        optionView = findViewById(R.id.optionView);
        progress_bar = findViewById(R.id.time_progress_bar);
        background = findViewById(R.id.background);
        btn_score_bg = findViewById(R.id.btn_score_bg);
        app_bar = findViewById(R.id.app_bar);
        quesProgress_bar = findViewById(R.id.progress_bar);


        // The theme is applied only after every view it recolours has been looked up.
        setTheme();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backIntent();
            }
        });


        // These table names must match those tested in setData, or the header and the question
        // generator won't agree.
        if (tableName.equals("Addition Table")){
            text_header = getString(R.string.addition);
        }else if (tableName.equals("Subtraction Table")){
            text_header = getString(R.string.subtraction);
        }else if (tableName.equals("Division Table")){
            text_header = getString(R.string.division);
        }else if (tableName.equals("Multiplication Table")){
            text_header = getString(R.string.multiplication_table);
        }else if (tableName.equals("Square cube Table")){
            text_header = getString(R.string.square_cube_table);
        }else if (tableName.equals("Square table")){
            text_header = getString(R.string.square_table);
        }else if (tableName.equals("Cube root table")){
            text_header = getString(R.string.cube_root_table);
        }else if (tableName.equals("Square root table")){
            text_header = getString(R.string.square_root_table);
        }else if (tableName.equals("Factorial table")){
            text_header = getString(R.string.factorial_table);
        }

        txt_header.setText(text_header);


        easy = "Easy";
        medium = "Medium";
        hard = "Hard";

        // frameList and textViewList are kept in the same a to d order, so index i in one matches
        // index i in the other.
        frameList.add(frame_a);
        frameList.add(frame_b);
        frameList.add(frame_c);
        frameList.add(frame_d);

        textViewList.add(txt_option_a);
        textViewList.add(txt_option_b);
        textViewList.add(txt_option_c);
        textViewList.add(txt_option_d);

        // A missing or empty stored level falls back to "Easy", which the generators compare
        // against.
        if (TextUtils.isEmpty(level_type))
            level_type = "Easy";

        // Shows the top tier before the first tick sets it.
        txt_plus_score.setText("+500");

        setTextSize();
    }

    /**
     * Moves to the next question, or to the score screen when ques_count equals progressCount.
     */
    private void setData() {

        // Any countdown still running from the previous question is stopped before a new one is
        // created.
        if (isTimer)
        countDownTimer.cancel();

        ques_count= ques_count+1;
        Log.e("ques_count", "" + ques_count);

        // Restores the themed backgrounds, replacing the green or red one the previous answer set.
        txt_option_a.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_b.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_c.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        txt_option_d.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));

        for (int i = 0; i < textViewList.size(); i++) {
            TextView t = textViewList.get(i);
            t.setVisibility(View.VISIBLE);
            frameList.get(i).setVisibility(View.VISIBLE);
        }

        // The question bar shows correct answers so far, not questions asked.
        quesProgress_bar.setProgress(progressCount);
        if (ques_count != progressCount) {

            disableView(true);

            if (score >=0){
                txt_score.setText(""+score);
            }

            // nextInt(4) gives 0 to 3, so the slot runs 1 to 4.
            answerSlot = random_number.nextInt(4) + 1;
            if (tableName.equals("Addition Table")) {
                setRandomAddition();
            } else if (tableName.equals("Subtraction Table")) {
                setRandomSubtraction();
            } else if (tableName.equals("Division Table")) {
                setRandomDivision();
            } else if (tableName.equals("Multiplication Table")) {
                setRandomMultiplication();
            }else if (tableName.equals("Square cube Table")) {
                setCube();
            }else if (tableName.equals("Square table")) {
                setSquare();
            }else if (tableName.equals("Cube root table")) {
                setCubeRoot();
            }else if (tableName.equals("Square root table")) {
                setSquareRoot();
            }else if (tableName.equals("Factorial table")) {
                setFactorial();
            }


            // Each question starts with 20 seconds, the top scoring tier.
            continueTime = 20;

            startContinueTimer(continueTime);
        } else {

            if (isNotification) {
                showNotification();
            }

            passIntent();

        }
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so 50 and 30 follow the user's font scale.
     */
    public void setTextSize(){
        txt_numberX.setTextSize(50);
        txt_sign.setTextSize(50);
        txt_numberY.setTextSize(50);

        txt_option_a.setTextSize(30);
        txt_option_b.setTextSize(30);
        txt_option_c.setTextSize(30);
        txt_option_d.setTextSize(30);

        txt_option_a.setTypeface(typeface);
        txt_option_b.setTypeface(typeface);
        txt_option_c.setTypeface(typeface);
        txt_option_d.setTypeface(typeface);
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        Log.e("animation", "" + this.animation);

        // Twenty correct answers end the game, with the same sound and score screen as running out
        // of time.
        if (progressCount == 20){
            isTimer = false;
            countDownTimer.cancel();

            if (isNotification){
                showNotification();
            }

           playMediaPlayer(3);
            passIntent();
        }else {
            if (isTrue) {
                setData();
            } else {
                // After a wrong answer the countdown stays stopped until the dialog's Next button
                // calls setData.
                isTimer = false;
                countDownTimer.cancel();
                wrongDialog();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * The shared helpers set the operands, sign and answer; setNumber and setOption then build the
     * four options.
     */
    public void setRandomAddition() {
        isDivision = false;

        if (level_type.equals(easy)){
            answer = getEasyNumber(" + ");
        }else if (level_type.equals(medium)){
            answer = getMediumNumber(" + ");
        }else if (level_type.equals(hard)){
            answer = getHardNumber(" + ");
        }

        Log.e("answer  ",answer + "");

        setNumber();
        setOption();


    }

    /**
     * Subtraction keeps whole-number options and reuses the addition helpers with a minus sign.
     */
    public void setRandomSubtraction(){
        isDivision = false;
        if (level_type.equals(easy)) {
            answer = getEasyNumber(" - ");
        } else if (level_type.equals(medium)) {
            answer = getMediumNumber(" - ");

        } else if (level_type.equals(hard)) {

            answer = getHardNumber(" - ");
        }

        setNumber();
        setOption();
    }



    /**
     * Derives three distractors near the answer, rounded to two decimals for decimal tables and as
     * whole offsets otherwise.
     */
    public void setNumber() {
        if (isDivision){

            // E.g. an answer of 3.33 gives 3.83, 2.83 and 3.63; formatting and parsing keeps each
            // to two decimals.
            op_a = Double.parseDouble(twoDForm.format(answer+0.5));
            op_b = Double.parseDouble(twoDForm.format(answer-0.5));
            op_c = Double.parseDouble(twoDForm.format(answer+0.3));


        }else{
            // On easy, a distractor that would go negative moves above the answer, e.g. answer 5
            // gives 15, then 8 in place of -5, then 11 in place of -3.
            if (level_type.equals(easy)) {
                op_a = answer + 10;
                op_b = answer - 10;
                if (op_b < 0)
                    op_b = answer + 3;

                op_c = answer - 8;
                if (op_c < 0)
                    op_c = answer + 6;
            } else {
                // Medium and hard use the same offsets with no negative check, e.g. answer 1000
                // gives 1010, 990 and 992.
                op_a = answer + 10;
                op_b = answer - 10;
                op_c = answer - 8;
            }

        }


        Log.e("answer========", "" + answer);

    }

    /**
     * Picks two operands from 1 to 20, shows them and returns their sum or difference for the
     * addition and subtraction tables.
     */
    private double getEasyNumber(String s) {
            Random random = new Random();
            n1 = (random.nextInt(20) + 1);
            n2 = (random.nextInt(20) + 1);

            value1 = (int)n1;
            value2 = (int)n2;

            txt_sign.setText("" + s);

        if (tableName.equals("Addition Table")){
            answer = n1 + n2;
            txt_numberX.setText("" + value1);
            txt_numberY.setText("" + value2);
        }else if (tableName.equals("Subtraction Table")){
            // The larger operand is shown first so the difference is never negative, e.g. 4 and 17
            // are shown as 17 - 4 with answer 13.
            if (n2 > n1){
                answer = n2 - n1;
                txt_numberX.setText("" + value2);
                txt_numberY.setText("" + value1);
            }else{
                answer = n1 - n2;
                txt_numberX.setText("" + value1);
                txt_numberY.setText("" + value2);
            }
        }else {
            txt_numberX.setText("" + value1);
            txt_numberY.setText("" + value2);
        }



        return answer;
    }

    /**
     * The first operand runs from 90 to 990 and the second from 1 to 21, so a subtraction answer
     * is always positive.
     */
    private double getMediumNumber(String s) {
        Random random = new Random();
        n1 = (random.nextInt(901) + 90);
        n2 = (random.nextInt(21) + 1);

        value1 = (int)n1;
        value2 = (int)n2;

            txt_numberX.setText("" + value1);
            txt_numberY.setText("" + value2);

        txt_sign.setText("" + s);

        if (tableName.equals("Addition Table")){
            answer = n1 + n2;
        }else if (tableName.equals("Subtraction Table")){
            answer = n1 - n2;
        }

        return answer;
    }

    /**
     * The first operand runs from 500 to 2000 and the second from 1 to 20.
     */
    private double getHardNumber(String s) {
        Random random = new Random();
        n1 = (random.nextInt(1501) + 500);
        n2 = (random.nextInt(20) + 1);

        value1 = (int)n1;
        value2 = (int)n2;

            txt_numberX.setText("" + value1);
            txt_numberY.setText("" + value2);

        txt_sign.setText("" + s);

        if (tableName.equals("Addition Table")){
            answer = n1 + n2;
        }else if (tableName.equals("Subtraction Table")){
            answer = n1 - n2;
        }

        return answer;
    }




    /**
     * Asks for the square of one number: 1 to 30 on easy, 21 to 120 on medium, 10 to 1009 on hard.
     */
    public void setSquare() {

        txt_sign.setVisibility(View.GONE);
        txt_numberY.setVisibility(View.GONE);

        isDivision = false;
        Random random = new Random();
        isDivision = false;

        if (level_type.equals(easy)) {
            n1 = (random.nextInt(30) + 1);
        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(100) + 21);
        } else if (level_type.equals(hard)) {
            n1 = (random.nextInt(1000) + 10);
        }

        answer = n1 * n1;

        value1 = (int)n1;
        // Html.fromHtml renders the exponent as a small superscript after the number, e.g. 7 with
        // a raised 2.
        String s = value1+"<sup><small>2</small></sup>";
        txt_numberX.setText(Html.fromHtml(s));

        setNumber();
        setOption();
    }
    /**
     * Asks for a cube root given to two decimals, with n1 taken from the same ranges as setSquare.
     */
    public void setCubeRoot() {

        txt_sign.setVisibility(View.GONE);
        txt_numberY.setVisibility(View.GONE);

        isDivision = true;
        Random random = new Random();
        if (level_type.equals(easy)) {
            n1 = (random.nextInt(30) + 1);
        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(100) + 21);
        } else if (level_type.equals(hard)) {
            n1 = (random.nextInt(1000) + 10);
        }

        // E.g. n1 = 10 gives a root of about 2.1544, stored as 2.15.
        answer = Double.parseDouble(twoDForm.format(cubicRoot(n1)));
        txt_numberX.setText(getString(R.string.sign_cube_root)+""+(int)n1);
        setNumber();
        setOption();
    }
    /**
     * Asks for n!, shown with the factorial sign after the number, with n1 from 1 to 30 on easy
     * and 21 to 120 on medium.
     */
    public void setFactorial() {

        txt_sign.setVisibility(View.GONE);
        txt_numberY.setVisibility(View.GONE);

        isDivision = true;
        Random random = new Random();
        if (level_type.equals(easy)) {
            n1 = (random.nextInt(30) + 1);
        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(100) + 21);
        } else if (level_type.equals(hard)) {
            // 170! is the largest factorial that a double holds.
            n1 = (random.nextInt(161) + 10);
        }

        // The factorial is passed through the two-decimal format like the other decimal tables,
        // e.g. 5 gives 120.0 with distractors 120.5, 119.5 and 120.3.
        answer = Double.parseDouble(twoDForm.format(Factorial(n1)));
        txt_numberX.setText((int)n1+""+getString(R.string.sign_factorial));
        setNumber();
        // From 18! on, a double can't hold answer + 0.5 apart from the answer, so the options
        // would all read the same; there the distractors are 2n!, n!/2 and (n-1)!.
        if (op_a == answer) {
            op_a = answer * 2;
            op_b = answer / 2;
            op_c = answer / n1;
        }
        setOption();
    }
    /**
     * Asks for a square root given to two decimals, with n1 taken from the same ranges as
     * setSquare.
     */
    public void setSquareRoot() {

        txt_sign.setVisibility(View.GONE);
        txt_numberY.setVisibility(View.GONE);

        isDivision = true;
        Random random = new Random();
        if (level_type.equals(easy)) {
            n1 = (random.nextInt(30) + 1);
        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(100) + 21);
        } else if (level_type.equals(hard)) {
            n1 = (random.nextInt(1000) + 10);
        }

        // E.g. n1 = 50 gives about 7.0711, stored as 7.07.
        answer = Double.parseDouble(twoDForm.format(Math.sqrt(n1)));
        txt_numberX.setText(getString(R.string.sign_square_root)+""+(int)n1);
        setNumber();
        setOption();
    }
    /**
     * Finds the cube root of x by bisection between 0 and x; that range holds the root only for x
     * of at least 1, which every caller's n1 is. E.g. x = 27 halves the range until the midpoint
     * cubed is within 0.0000001 of 27, giving 3.
     */
    double cubicRoot(double x)
    {
        // start with 0 and x
        double lo = 0, hi = x;

        // Stops when the midpoint's cube is within 0.0000001 of x, measured by diff.
        while (diff(x, (lo+hi)/2) > 0.0000001)
        {
            double mid = (lo+hi)/2;
            // if the mid*mid*mid is greater than x
            // set high = mid else set low = mid
            double tmp = mid*mid*mid;
            if (tmp > x)
                hi = mid;
            else
                lo = mid;
        }
        return (lo+hi)/2;
    }

    /**
     * Asks for the cube of one number, with n1 taken from the same ranges as setSquare.
     */
    public void setCube(){

        txt_sign.setVisibility(View.GONE);
        txt_numberY.setVisibility(View.GONE);

        isDivision = false;
        Random random = new Random();
        isDivision = false;

        if (level_type.equals(easy)) {
            n1 = (random.nextInt(30) + 1);

        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(100) + 21);

        } else if (level_type.equals(hard)) {
            n1 = (random.nextInt(1000) + 10);

        }

        // The largest hard cube, 1009 cubed, is 1,027,243,729, below the int limit, so the int
        // casts in setOption and checkAnswer keep it exact.
        answer = n1 * n1 * n1;
        value1 = (int)n1;
        String s = value1+"<sup><small>3</small></sup>";
        txt_numberX.setText(Html.fromHtml(s));
        setNumber();
        setOption();
    }

    /**
     * Operands are 1 to 10 each on easy, 21 to 30 times 1 to 20 on medium, and 10 to 1009 times 1
     * to 20 on hard, so the largest product is 20180.
     */
    public void setRandomMultiplication() {
        isDivision = false;
        Random random = new Random();
        isDivision = false;
        if (level_type.equals(easy)) {
            n1 = (random.nextInt(10) + 1);
            n2 = (random.nextInt(10) + 1);

        } else if (level_type.equals(medium)) {
            n1 = (random.nextInt(10) + 21);
            n2 = (random.nextInt(20) + 1);
        } else if (level_type.equals(hard)) {
            n1 = (random.nextInt(1000) + 10);
            n2 = (random.nextInt(20) + 1);
        }

        answer = n1 * n2;
        value1 = (int)n1;
        value2 = (int)n2;

        txt_numberX.setText("" + value1);
        txt_numberY.setText("" + value2);

        txt_sign.setText("×");
        setNumber();
        setOption();

    }

    /**
     * Division uses decimal options; each helper returns the quotient rounded to two decimals.
     */
    public void setRandomDivision(){

        isDivision = true;
        if (level_type.equals(easy)) {
            answer = getEasyDivisionNumber();
        } else if (level_type.equals(medium)) {

            answer = getMediumDivisionNumber();
        } else if (level_type.equals(hard)) {

            answer = getHardDivisionNumber();
        }

        setNumber();
        setOption();
    }

    /**
     * Divides a number from 100 to 999 by one from 1 to 21.
     */
    private double getMediumDivisionNumber() {
        Random random = new Random();

        n1 = (random.nextInt(900) + 100);
        n2 = (random.nextInt(21) + 1);

        value1 = (int)n1;
        value2 = (int)n2;

        txt_numberX.setText("" + value1);
        txt_numberY.setText("" + value2);

        txt_sign.setText(" / ");

        // The raw quotient is rounded only on return, so answer briefly holds the unrounded value.
        answer = n1/n2;



        return Double.parseDouble(twoDForm.format(answer));
    }

    /**
     * Divides a number from 500 to 2000 by one from 1 to 21.
     */
    private double getHardDivisionNumber() {

        Random random = new Random();

        n1 = (random.nextInt(1501) + 500);
        n2 = (random.nextInt(21) + 1);

        value1 = (int)n1;
        value2 = (int)n2;

        txt_numberX.setText("" + value1);
        txt_numberY.setText("" + value2);

        txt_sign.setText(" / ");

        answer = n1/n2;

        return Double.parseDouble(twoDForm.format(answer));
    }

    /**
     * Divides a number from 10 to 99 by one from 1 to 21.
     */
    private double getEasyDivisionNumber() {

        Random random = new Random();

        n1 = (random.nextInt(90) + 10);
        n2 = (random.nextInt(21) + 1);

        value1 = (int)n1;
        value2 = (int)n2;

        txt_numberX.setText(""+value1);
        txt_numberY.setText(""+value2);

        txt_sign.setText(" / ");

        // E.g. 50 / 7 = 7.142857…, which the format rounds to 7.14.
        answer = n1/n2;

        Log.e("answer===",""+Double.parseDouble(twoDForm.format(answer)));

        return Double.parseDouble( twoDForm.format(answer));
    }

        /**
         * Posts a "task completed" notification that opens the level screen for the same operation
         * when tapped.
         */
        public void showNotification() {

        // A random id keeps each notification separate instead of replacing the previous one.
        int notificationId = new Random().nextInt();
        Intent i = new Intent(this, LevelActivity.class);
        i.putExtra("operation",tableName);
        i.putExtra("type",type);

        // With the launcher action and category plus NEW_TASK and SINGLE_TOP, a tap opens the
        // level screen from outside the app.
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0, i, 0);

        NotificationCompat.Builder builder;

        // From API 26 a notification needs a channel; creating one that already exists with the
        // same id does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "w01";// The id of the channel.
            CharSequence name = "Multiplication Table";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            Objects.requireNonNull(notificationManager).createNotificationChannel(mChannel);

            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        } else {

            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        builder.setSmallIcon(R.drawable.ic_notifications_none_black_24dp);
        builder.setContentTitle(getString(R.string.task_completed));
        builder.setContentIntent(pendingNotificationIntent);

        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Shows the themed "wrong" dialog after a wrong answer; its Next button is the only way on to
     * the next question from here.
     */
    public void wrongDialog() {
        PromptDialog promptDialog = new PromptDialog(this);

        promptDialog.setAnimationEnable(true)
                .setDialogTheme(Constants.getStartColor()[themePosition])
                .setTitleText(getString(R.string.wrong))
                .setContentText("")
                .setCancel()
                .setCancelTouch()
                .setPositiveListener(getString(R.string.next), new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.dismiss();
                        // setData draws the next question and starts a fresh 20-second countdown.
                        setData();
                    }
                }).show();

        // The counter cycles 1 to 7 and resets to 0 on the eighth wrong answer.
        show_ads_erreur= show_ads_erreur+1;

        if (show_ads_erreur == 8) {
            show_ads_erreur = 0;
        }
    }

    /**
     * Multiplies 1 through nValue in a double, which holds every factorial up to 170!; nValue
     * below 1 returns 1.
     */
    public static double Factorial(double nValue)
    {
        double nResult = 1;

        // E.g. nValue 5 multiplies 1·2·3·4·5 and returns 120.
        for(int nCount = 1; nCount <= nValue; nCount++)
        {
            nResult = nResult * nCount;
        }

        return nResult;
    }

    /**
     * Returns the absolute difference between x and y cubed, the error measure for cubicRoot.
     */
    double diff(double x, double y)
    {
        double cube=y*y*y;
        if(x>cube)
            return x - cube;
        else
            return cube - x;
    }


}
