/*
 * Shows the result of a finished quiz: it reads the score, the correct-answer count and the
 * question total from the launching intent, colours the screen from Constants by theme position,
 * and draws three star images whose filled count follows the percentage answered correctly.
 * onCreate runs init, which reads the extras, finds the views and calls setTheme, before setClick,
 * so every view field is set before listeners are attached. Retry and menu either start
 * QuizActivity or LevelActivity at once or, while an interstitial is held, record a pending
 * destination in intent_to_show that the ad's dismiss callback later carries out. onPause drops
 * the held ad and sets interstitialCanceled, which blocks retry and menu until onResume clears it.
 */
package com.IxroVio.mathOperations;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.IxroVio.mathOperations.utils.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ScoreActivity extends AppCompatActivity {
    String sign;
    int starSize;
    /**
     * score is the value shown and shared; true_ques and total_ques come from intent extras, and
     * wrong_ques is derived from them in onCreate.
     */
    int score, true_ques,wrong_ques,total_ques;
    TextView txt_score,txt_type,txt_header;
    LinearLayout btn_retry,btn_menu,btn_share,layout_star;
    String tableName,text_header;
    int themePosition;
    RelativeLayout txt_sign,app_bar;
    ImageView btn_back,img_sign;
    int startColor,endColor;
    /**
     * While true, retry and menu clicks do nothing; onPause sets it and onResume clears it.
     */
    boolean interstitialCanceled;
    /**
     * Pending navigation after an interstitial: 0 means none, 1 means retry (QuizActivity), 2
     * means menu (LevelActivity); the dismiss callback acts on it and resets it to 0.
     */
    int intent_to_show = 0;

    public final static String INTERESTRIAL_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = ScoreActivity.class.getSimpleName();

    /**
     * A non-null value makes retry and menu store a pending destination instead of navigating; it
     * is cleared when the ad is dismissed and in onPause.
     */
    InterstitialAd mInterstitialAd;

    ConnectionDetector connectionDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        init();
        setClick();

        wrong_ques = total_ques - true_ques;
        total_ques = wrong_ques + true_ques;

        // Integer percentage, truncated toward zero. Example: 7 correct of 9 gives 700 / 9 = 77,
        // which falls in the two-star band.
        int result = true_ques * 100 / total_ques;

        // 50 and 80 open the bands of two and three stars. A result of 35 or below matches no
        // branch, and starSize keeps its default of 0.
        if (result < 50 && result > 35) {
            starSize = 1;
        } else if (result < 80 && result >= 50) {
            starSize = 2;
        } else if (result >= 80) {
            starSize = 3;
        }


        // Any score of zero or below is displayed as 0.
        if (score > 0) {
            txt_score.setText(score + "");
        }else {
            txt_score.setText("0");
        }

        Log.e("result===", result + "  resultSize-==" + starSize);

        // Must run after init, because the stars are tinted with startColor, which setTheme sets
        // there.
        createStars(getApplicationContext(), starSize, layout_star);


    }

    /**
     * On success the ad is kept in mInterstitialAd and given a callback whose dismissal carries
     * out the pending navigation; a failed load leaves mInterstitialAd unchanged.
     */
    private void loadInterestrialAds() {
        InterstitialAd.load(this,INTERESTRIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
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
                        // Clearing the field first means later retry or menu clicks navigate
                        // directly instead of waiting on this ad.
                        mInterstitialAd = null;
                        if (intent_to_show == 1) {
                            passIntent();
                            intent_to_show = 0;
                        } else if (intent_to_show == 2) {
                            MenuIntent();
                            intent_to_show = 0;
                        }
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
     * Does nothing when no ad is held.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ScoreActivity.this);
        }
    }

    /**
     * themePosition indexes every Constants array used here, so it must be a valid position in all
     * of them. It comes from the "theme_position" extra and defaults to 0.
     */
    public void setTheme(){

        startColor= Constants.getStartColor()[themePosition];
        endColor=Constants.getEndColor()[themePosition];

        app_bar.setBackgroundDrawable(Constants.getDrawable(getApplicationContext(),startColor,endColor));
        txt_sign.setBackgroundDrawable(Constants.getButtonDrawable(5,20,getApplicationContext(),startColor,endColor));

        // The cast needs shape_level to be a layer list whose gradientDrawble layer is a
        // GradientDrawable; that layer is recoloured with the theme's two colours.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.shape_level);
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.gradientDrawble);

        gradientDrawable.setColors(new int[] {getResources().getColor(startColor),getResources().getColor(endColor)});


        // One drawable instance becomes the background of all three buttons.
        Drawable levelDrawable=getResources().getDrawable(Constants.getLevelCell()[themePosition]);
        btn_menu.setBackgroundDrawable(levelDrawable);
        btn_retry.setBackgroundDrawable(levelDrawable);
        btn_share.setBackgroundDrawable(levelDrawable);
        // startColor and endColor hold colour resource ids, so they are resolved through getColor
        // before use.
        txt_type.setTextColor(ContextCompat.getColor(getApplicationContext(),startColor));
        txt_score.setTextColor(ContextCompat.getColor(getApplicationContext(),startColor));
    }

    /**
     * Appends three ImageViews to linearLayout on each call without removing earlier children;
     * each has weight 1 so they share the space equally.
     */
    public void createStars(Context context, int size, LinearLayout linearLayout) {
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            if (i == 0 || i == 2) {
                params.setMargins(0, 0, 0, 0);
            } else {
                // Only the middle star gets 40 px of top and bottom margin; the outer two have
                // none.
                params.setMargins(0, 40, 0, 40);
            }
            imageView.setLayoutParams(params);
            // A star whose index is size or more uses layout_star tinted with the theme colour.
            // For example, with size 1, indices 1 and 2 take this branch and index 0 does not.
            if (i >= size) {
                Log.e("starSize1", size + "");
                LayerDrawable scoreDrawable;
                Drawable star1Drawable;
                scoreDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.layout_star);
                star1Drawable = scoreDrawable.findDrawableByLayerId(R.id.star1);
                star1Drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(startColor), PorterDuff.Mode.SRC_IN));
                imageView.setBackgroundDrawable(scoreDrawable);

            } else {
                // Indices below size use layout_star1, with its star1 layer tinted white and its
                // star2 layer tinted with the theme colour.
                Log.e("starSize", size + "");
                LayerDrawable scoreDrawable;
                Drawable star1Drawable, star2Drawable;
                scoreDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.layout_star1);
                star2Drawable = scoreDrawable.findDrawableByLayerId(R.id.star2);
                star1Drawable = scoreDrawable.findDrawableByLayerId(R.id.star1);
                star1Drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
                star2Drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(startColor), PorterDuff.Mode.SRC_IN));
                imageView.setBackgroundDrawable(scoreDrawable);
            }
            linearLayout.addView(imageView);
        }
    }


    private void setClick() {
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu goes to LevelActivity now when no ad is held; otherwise it only records
                // destination 2 for the dismiss callback.
                if (!interstitialCanceled) {
                        if (mInterstitialAd != null) {
                            intent_to_show = 2;
                        } else {
                            MenuIntent();
                        }

                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share opens a plain-text chooser with the score and a store link built from the
                // package name; it ignores interstitialCanceled and any held ad.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "I just scored "+score+ " in #Maths learning -Can you beat me?"+"\n\n"+"https://play.google.com/store/apps/details?id="+getPackageName();
                String shareSub = "Your Score";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry follows the same rule as menu but records destination 1 and targets
                // QuizActivity.
                if (!interstitialCanceled) {
                    if (mInterstitialAd != null) {
                        intent_to_show = 1;
                    } else {
                        passIntent();
                    }

                }
            }
        });
    }

    /**
     * Forwards operation, sign and theme position so LevelActivity keeps the same table and
     * colours.
     */
    private void MenuIntent() {
        Intent i = new Intent(ScoreActivity.this, LevelActivity.class);
        i.putExtra("operation", tableName);
        i.putExtra("theme_position",themePosition);
        i.putExtra("sign", sign);
        startActivity(i);
    }

    /**
     * Starts a new quiz for the same operation, sign and theme.
     */
    public void passIntent(){
        Intent intent = new Intent(ScoreActivity.this, QuizActivity.class);
        intent.putExtra("operation", tableName);
        intent.putExtra("sign", sign);
        intent.putExtra("theme_position",themePosition);
        startActivity(intent);
    }

    private void init() {
        // Missing extras give theme 0 and zero counts, while operation and sign come back null.
        themePosition= getIntent().getIntExtra("theme_position",0);
        tableName=getIntent().getStringExtra("operation");
        sign=getIntent().getStringExtra("sign");
        score = getIntent().getIntExtra("score", 0);
        true_ques = getIntent().getIntExtra("true_ques", 0);
        total_ques = getIntent().getIntExtra("total_ques", 0);

        btn_back=findViewById(R.id.btn_back);
        txt_header=findViewById(R.id.txt_header);
        txt_type=findViewById(R.id.txt_type);
        txt_score=findViewById(R.id.txt_score);
        btn_retry=findViewById(R.id.btn_retry);
        btn_menu=findViewById(R.id.btn_menu);
        btn_share=findViewById(R.id.btn_share);
        layout_star=findViewById(R.id.layout_star);
        app_bar=findViewById(R.id.app_bar);
        txt_sign=findViewById(R.id.txt_sign);
        img_sign=findViewById(R.id.img_sign);

        // setTheme sets backgrounds on app_bar, txt_sign and the buttons, so it must run after
        // they are found.
        setTheme();
        txt_header.setText(getString(R.string.str_score));
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backIntent();
            }
        });

        // Maps the operation key to a localised title; a key that matches none leaves text_header
        // null.
        if (tableName.equals("Addition Table")) {
            text_header=getString(R.string.addition);
        } else if (tableName.equals("Subtraction Table")) {
            text_header=getString(R.string.subtraction);
        } else if (tableName.equals("Division Table")) {
            text_header=getString(R.string.division);
        } else if (tableName.equals("Multiplication Table")) {
            text_header=getString(R.string.multiplication_table);
        } else if (tableName.equals("Square cube Table")) {
            text_header=getString(R.string.square_cube_table);
        } else if (tableName.equals("Square table")) {
            text_header=getString(R.string.square_table);
        } else if (tableName.equals("Cube root table")) {
            text_header=getString(R.string.cube_root_table);
        } else if (tableName.equals("Square root table")) {
            text_header=getString(R.string.square_root_table);
        } else if (tableName.equals("Factorial table")) {
            text_header=getString(R.string.factorial_table);
        }

        txt_type.setText(text_header);
        // The sign image is also indexed by themePosition.
        img_sign.setImageResource(Constants.getSign()[themePosition]);

        // Press animation on the three action buttons: 50 ms to press and 125 ms to release, with
        // the library's default interpolator.
        PushDownAnim.setPushDownAnimTo(btn_retry,btn_menu,btn_share).setScale(1, 5.0F).setDurationPush(50).setDurationRelease(125).setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish this screen; it starts MenuActivity
        // instead.
        backIntent();
    }

    /**
     * Shared by the toolbar back arrow and the system back key.
     */
    public void backIntent(){
        startActivity(new Intent(ScoreActivity.this, MenuActivity.class));
    }




    @Override
    public void onResume() {
        // Re-enables retry and menu after returning to the foreground.
        interstitialCanceled = false;
        getResources().getString(R.string.ADS_VISIBILITY).equals("YES");
        super.onResume();
    }
    @Override
    public void onPause() {
        // Drops any held ad so that, after a pause, clicks navigate directly instead of waiting on
        // an old ad.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();

    }
}
