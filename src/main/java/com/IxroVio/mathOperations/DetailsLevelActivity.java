/*
 * Shows a numbered table for one operation (addition, subtraction, multiplication, division,
 * square, cube, their roots or factorial) and can read its rows aloud with text-to-speech. init
 * pulls settings from preferences and the launching intent, fills the list through DetailsAdapter
 * and wires the buttons. The play button starts a repeating CountDownTimer whose tick calls
 * setFormat, which advances the shared row counter multiply_no, computes that row's result, builds
 * speakString and speaks it. The practice button, the exam button and back each stop playback
 * before leaving. Back may open a rate-or-share dialog, depending on the launch count kept by
 * AppRate.
 */
package com.IxroVio.mathOperations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.adapter.DetailsAdapter;
import com.IxroVio.mathOperations.utils.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The activity is its own TextToSpeech init listener, so onInit runs once the engine created in
 * init is ready or has failed.
 */
public class DetailsLevelActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{

    TextView txt_title,txtTableNo;
    RecyclerView recyclerView;
    Button btn_practice,btn_select_exam;
    DetailsAdapter detailsAdapter;
    RelativeLayout background;
    String operation, sign, text_header,speakString,format;
    int table_no,themePosition,startColor,endColor,first_no,second_no;
    float speechRate;
    SharedPreferences pref;
    String level;
    private TextToSpeech tts;
    boolean isTimer;
    FloatingActionButton btn_floating;
    /**
     * isPlay mirrors the play/pause icon on the floating button. isFirstTime decides whether the
     * exam button shows the level dialog first.
     */
    boolean isPlay,isFirstTime=true,isAutoPlay,isSound;
    boolean isCube;
    /**
     * multi_no is the number of rows in the table and the last value multiply_no reaches.
     * iter_rate holds the launch count last read in onBackPressed.
     */
    int multi_no,iter_rate;
    CountDownTimer countDownTimer;
    /**
     * Current row being read; it keeps its value across pause and play, so reading resumes where
     * it stopped.
     */
    int multiply_no=0;
    AdView mAdView;
    /**
     * The US symbols force '.' as the decimal separator, so the formatted text can always be read
     * back by Double.parseDouble.
     */
    private DecimalFormat twoDForm = new DecimalFormat("#0.00",new DecimalFormatSymbols(Locale.US));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_level);
        // init must run before setMethods, because setMethods attaches a listener to btn_practice,
        // which init finds.
        init();
        setMethods();
        // iter_rate is only assigned in onBackPressed, so on creation it is still 0 and the launch
        // count is incremented each time the activity is created.
        if(iter_rate!=4) {
            AppRate.getInstance(getApplicationContext()).incrementLaunchCount();
        }
    }

    /**
     * Both colours come from parallel arrays indexed by themePosition, and are used as resource
     * ids through getResources().getColor.
     */
    public void setTheme(){
        startColor= Constants.getStartColor()[themePosition];
        endColor=Constants.getEndColor()[themePosition];
        background.setBackgroundDrawable(Constants.getBGDrawable(25,getApplicationContext(),endColor));
        btn_practice.setBackgroundDrawable(Constants.getButtonDrawable(6,15,getApplicationContext(),startColor,endColor));
        btn_select_exam.setBackgroundDrawable(Constants.getButtonDrawable(5,15,getApplicationContext(),startColor,endColor));
        btn_floating.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(startColor)));
        // The same two-stop gradient is reused for the title strip and the oval behind the table
        // number.
        int colors[]={getResources().getColor(startColor), getResources().getColor(endColor)};

        LayerDrawable shape = (LayerDrawable) getResources().getDrawable(R.drawable.bg_rect);
        GradientDrawable gradientDrawable = (GradientDrawable ) shape.findDrawableByLayerId(R.id.rect);
        gradientDrawable.setColors(colors);
        txt_title.setBackgroundDrawable(shape);

        /* table no background */
        LayerDrawable shape1 = (LayerDrawable) getResources().getDrawable(R.drawable.gradient_oval);
        GradientDrawable gradientDrawable1 = (GradientDrawable ) shape1.findDrawableByLayerId(R.id.oval);
        gradientDrawable1.setColors(colors);
        txtTableNo.setBackgroundDrawable(shape1);
    }

    /**
     * Leaving for practice first stops any running readout and resets the icon, so nothing keeps
     * speaking over TestActivity.
     */
    private void setMethods() {
        btn_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlay=false;
                if(isTimer){
                    countDownTimer.cancel();
                }
                btn_floating.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                Intent intent=new Intent(DetailsLevelActivity.this,TestActivity.class);
                intent.putExtra("tbl_no",table_no);
                intent.putExtra("sign",sign);
                intent.putExtra("theme_position",themePosition);
                intent.putExtra("operation",operation);
                intent.putExtra("isCube",isCube);
                startActivity(intent);
            }
        });
    }

    /**
     * A cube-mode row gets 5.5 seconds instead of 4.5, a longer gap between rows.
     */
    public void  setSpeech() {
        long mmTime=4500;
        if(isCube){
            mmTime=5500;
        }
        // The 20000 ms interval is longer than either run length, so each run ticks at most once.
        // onFinish then restarts the same timer, which keeps the rows coming until something
        // cancels it.
        countDownTimer= new CountDownTimer(mmTime, 20000) {

            public void onTick(long millisUntilFinished) {
                // isTimer tells the stop paths (buttons and back) that a timer exists and may be
                // running, so they can cancel it.
                isTimer=true;
                setFormat();
            }

            public void onFinish() {
                isTimer=false;
                countDownTimer.cancel();
                countDownTimer.start();
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns the absolute gap between A and the cube of B. For example, A=8 and B=2 give 0, and
     * A=10 and B=2 give 2.
     */
    private double diff (double A, double B) {
        double val=B*B*B;

        if (A>val) {
            return A-val;
        } else {
            return val-A;
        }
    }
    // bisection search for the cube root of n
    private double cubicRoot (double n) {
        double low = 0;
        double hi=n;
        while (true) {
            double mid = (low+hi)/2;
            if (diff(n, mid) <= 0.0000001) {
                return mid;
            } else if (mid*mid*mid > n) {
                hi=mid;
            } else {
                low=mid;
            }
        }
    }

    public void setFormat() {
        // Each call handles one row. With table_no=5, multi_no=10 and multiplication, the first
        // call raises multiply_no to 1 and speaks the row for 5 × 1 = 5. The tenth call reaches
        // 50, and the eleventh falls into the else branch.
        Log.e("multi_no",multi_no+" "+multiply_no);
        // multiply_no counts from 0 up to multi_no, one row per tick. Once all rows have
        // been spoken, the else branch stops the timer or restarts the table.
        if(multiply_no<=multi_no-1){
            ++multiply_no;
            double result=0;
            if(sign.equals(getString(R.string.sign_addition))){
                result=table_no+multiply_no;
            }else if(sign.equals(getString(R.string.sign_subtraction))){
                // The result can go negative once multiply_no exceeds table_no, for example 3 - 5
                // = -2.
                result=table_no-multiply_no;
            }else if(sign.equals(getString(R.string.sign_multiplication))){
                result=table_no*multiply_no;

            }else if(sign.equals(getString(R.string.sign_division))){
                // Rounded to two places like the row it reads: 7/2 gives 3.5. multiply_no is at
                // least 1 here, so there is no division by zero.
                result=Double.parseDouble(twoDForm.format((double) table_no/multiply_no));

            }else if(sign.equals(getString(R.string.sign_cube))){
                // Power and root rows work on table_no+multiply_no rather than on the product. In
                // cube mode table_no is first_no, so first_no=0 makes row 1 use 1 and row 2 use 2.
                result=(table_no+multiply_no)*(table_no+multiply_no)*(table_no+multiply_no);

            }else if(sign.equals(getString(R.string.sign_square))){
                result=(table_no+multiply_no)*(table_no+multiply_no);

            }else if(sign.equals(getString(R.string.sign_cube_root))){
                result=cubicRoot(table_no+multiply_no);
                // Root results are rounded to two places through twoDForm, so cube root of 10
                // gives about 2.15 rather than the full double.
                result=Double.parseDouble(twoDForm.format(result));

            }else if(sign.equals(getString(R.string.sign_square_root))){
                result= Math.sqrt(table_no+multiply_no);
                result=Double.parseDouble(twoDForm.format(result));

            }else if(sign.equals(getString(R.string.sign_factorial))){
                // The int sum is passed to calcFactorial, so row 3 with table_no=2 computes 5! =
                // 120.
                result= calcFactorial(table_no+multiply_no);
                result = new BigDecimal(result).doubleValue();

            }

            // The simple format joins table_no, multiply_no and result with a fixed word between
            // them. The explain format builds a full sentence through speakFormat, which sets
            // speakString itself.
            if(format.equals(getString(R.string.simple_format))){
                speakString=table_no+" "+multiply_no+" Za "+result;
            }else if(format.equals(getString(R.string.explain_format))){
                speakFormat(getString(R.string.speakequal),result);
            }

            // With sound off, the row is still counted and formatted, but nothing is spoken.
            if(isSound){
                speakOut(speakString);
            }
        }else{
            countDownTimer.cancel();
            // The counter is reset, so the next tick, or the next play, reads row 1 again.
            multiply_no=0;
            if(isAutoPlay){
                // With auto play on, the table repeats from row 1.
                countDownTimer.start();
            }
        }
    }


    /**
     * Turns a row into a sentence in speakString. Whole numbers lose their ".0", so 6.0 is spoken
     * as "6" while 3.5 stays "3.5". The first four cases join table_no, the operator word and
     * multiply_no. The last five speak a single number followed by the operation word.
     */
    public void speakFormat(String speakequal,double result) {
        // String.valueOf on a double always includes a '.', so idx is found for ordinary values.
        String formatnumber=String.valueOf(result);
        int idx=formatnumber.indexOf(".");
        if(formatnumber.substring(idx).equals(".0")||formatnumber.substring(idx).equals(".00")){
            formatnumber=formatnumber.substring(0,idx);
        }
        if(sign.equals(getString(R.string.sign_addition))){
            speakString= table_no+getString(R.string.speakplus)+multiply_no+" "+speakequal+" "+formatnumber;

        }else if(sign.equals(getString(R.string.sign_subtraction))){
            speakString= table_no+getString(R.string.speakminus)+multiply_no+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_division))){
            speakString= table_no+getString(R.string.speakdivide)+multiply_no+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_multiplication))){
            speakString= table_no+getString(R.string.speaktimes)+multiply_no+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_square))){
            // Here table_no+multiply_no is int addition done before the string is joined, so
            // table_no=2 on row 3 speaks "5" and then the square word, not "23".
            speakString= table_no+multiply_no+getString(R.string.speakSquare)+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_square_root))){
            speakString= table_no+multiply_no+getString(R.string.speakSquare_root)+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_cube))){
            speakString= table_no+multiply_no+getString(R.string.speakcube)+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_cube_root))){
            speakString= table_no+multiply_no+getString(R.string.speakcube_root)+" "+speakequal+" "+formatnumber;
        }else if(sign.equals(getString(R.string.sign_factorial))){
            speakString= table_no+multiply_no+getString(R.string.speakfactorial)+" "+speakequal+" "+formatnumber;
        }
        Log.e("speakString",""+speakString);

    }


    /**
     * Reads stored settings first, because the later defaults and the cube-mode overrides must
     * replace what came from preferences. Views are looked up after setContentView in onCreate.
     */
    private void init() {
        // set shared preferences
        pref=getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // A stored 0 (or no value) is treated as unset and replaced by 10 further down.
        multi_no=pref.getInt("multi_no",0);
        isFirstTime=pref.getBoolean("isFirstTime",true);
        format=pref.getString("format",null);
        isAutoPlay=pref.getBoolean("auto_play",true);
        speechRate=pref.getFloat("speech_rate",0);

        // get numbers from the intent
        first_no=getIntent().getIntExtra("first_number",0);
        second_no=getIntent().getIntExtra("second_number",0);

        sign=getIntent().getStringExtra("sign");
        isCube=getIntent().getBooleanExtra("isCube",false);
        themePosition=getIntent().getIntExtra("theme_position",0);
        // The engine starts up asynchronously and reports back through onInit. The play button is
        // shown or hidden only then.
        tts = new TextToSpeech(this, this);

        table_no=getIntent().getIntExtra("tbl_no",0);
        operation=getIntent().getStringExtra("operation");
        isSound=pref.getBoolean("isSound",true);

        btn_practice=findViewById(R.id.btn_practice);
        btn_select_exam=findViewById(R.id.btn_select_exam);
        btn_floating=findViewById(R.id.btn_floating);
        background=findViewById(R.id.background);
        txt_title=findViewById(R.id.txt_title);
        txtTableNo=findViewById(R.id.table_no);



        // Maps the operation name sent by the caller to a localized title. If no case matches,
        // text_header keeps its earlier value.
        if (operation.equals("Addition Table"))
            text_header = getString(R.string.addition);
        else if (operation.equals("Subtraction Table")) {
            text_header = getString(R.string.subtraction);

        } else if (operation.equals("Division Table")) {
            text_header = getString(R.string.division);
        } else if (operation.equals("Multiplication Table")) {
            text_header = getString(R.string.multiplication_table);

        } else if (operation.equals("Square cube Table")) {
            text_header = getString(R.string.square_cube_table);
        } else if (operation.equals("Square table")) {
            text_header = getString(R.string.square_table);
        } else if (operation.equals("Cube root table")) {
            text_header = getString(R.string.cube_root_table);
        } else if (operation.equals("Square root table")) {
            text_header = getString(R.string.square_root_table);
        } else if (operation.equals("Factorial table")) {
            text_header = getString(R.string.factorial_table);
        }
        txt_title.setText(text_header);
        recyclerView=findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(
                        getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // setTheme reads themePosition and the views found above, so it must run after both are
        // set. themePosition indexes the colour arrays, so it must be within their range.
        setTheme();

        // The scale and timing settings give a short press-and-release animation on all three
        // buttons.
        PushDownAnim.setPushDownAnimTo(btn_practice,btn_floating,btn_select_exam)
                .setScale( 1, 5f )
                .setDurationPush( 50L )
                .setDurationRelease( 125L )
                .setInterpolatorPush( PushDownAnim.DEFAULT_INTERPOLATOR )
                .setInterpolatorRelease( PushDownAnim.DEFAULT_INTERPOLATOR );

        btn_select_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlay=false;
                if(isTimer){
                    countDownTimer.cancel();
                }
                btn_floating.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                // Only the first exam entry shows the level dialog, which clears the flag in
                // preferences and in this field.
                if(isFirstTime){
                    showLevelTypeDialog();
                }else {
                    Intent intent = new Intent(DetailsLevelActivity.this, QuizActivity.class);
                    intent.putExtra("operation", operation);
                    intent.putExtra("sign", sign);
                    intent.putExtra("theme_position", themePosition);
                    startActivity(intent);
                }
            }
        });

        // Cube mode overrides both the start value and the row count: the list starts from
        // first_no and always has 20 rows.
        if(multi_no==0){
            multi_no=10;
        }
        if(isCube){
            table_no=first_no;
            multi_no=20;
        }

        Log.e("first_no==",""+table_no);

        // The adapter gets the final table_no and multi_no, so the list shows the same rows the
        // readout speaks.
        detailsAdapter=new DetailsAdapter(getApplicationContext(),table_no,multi_no,sign);
        recyclerView.setAdapter(detailsAdapter);

        // Each play creates a fresh timer through setSpeech. Pause cancels it and flushes any
        // speech in progress, but leaves multiply_no unchanged.
        btn_floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPlay){
                    isPlay=false;
                    tts.stop();
                    countDownTimer.cancel();
                    btn_floating.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }else {
                    isPlay=true;
                    setSpeech();
                    btn_floating.setImageResource(R.drawable.ic_pause_black_24dp);
                }
            }
        });
        // With no stored format, the full explain sentence is the default.
        if(TextUtils.isEmpty(format)){
            format=getString(R.string.explain_format);
        }

        // In cube mode the badge shows a symbol rather than a number: X³ for cube root, X² for
        // square, and the raw sign otherwise. Other tables show the table number followed by the
        // sign.
        if(isCube){
            if(sign.equals(getString(R.string.sign_cube_root))){
                txtTableNo.setText(Html.fromHtml("X<sup><small>3</small></sup>"));
            }else if(sign.equals(getString(R.string.sign_square))){
                txtTableNo.setText(Html.fromHtml("X<sup><small>2</small></sup>"));
            }else {
                txtTableNo.setText(sign);
            }
        }else {
            txtTableNo.setText(String.valueOf(table_no) + sign);
        }
    }


    /**
     * The first-time flag is cleared in preferences and in memory before the dialog is even shown,
     * so later exam taps go straight to QuizActivity whatever the user does here.
     */
    public void showLevelTypeDialog(){

        SharedPreferences mPref = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean("isFirstTime",false);
        mEditor.apply();
        mEditor.apply();
        isFirstTime=false;

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
        alertdialog.setTitle(getResources().getString(R.string.level));
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        final View textEntryView = factory.inflate(R.layout.dialog_level_type, null);
        RadioGroup rg_main = textEntryView.findViewById(R.id.rg_main);
        RadioButton rd_easy = textEntryView.findViewById(R.id.rd_easy);
        RadioButton rd_medium = textEntryView.findViewById(R.id.rd_medium);
        RadioButton rd_hard   = textEntryView.findViewById(R.id.rd_hard);
        rd_easy.setText(getResources().getString(R.string.easy));
        rd_medium.setText(getResources().getString(R.string.medium));
        rd_hard.setText(getResources().getString(R.string.hard));

        // Ok saves whatever level the radio listener last set, then opens the quiz with the same
        // operation, sign and theme as the exam button.
        alertdialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which)
            {
                setSharedPreference(level);
                dialog.dismiss();
                Intent intent=new Intent(DetailsLevelActivity.this,QuizActivity.class);
                intent.putExtra("operation",operation);
                intent.putExtra("sign",sign);
                intent.putExtra("theme_position",themePosition);
                startActivity(intent);

            }
        });

        // Each selection change overwrites level. Any case other than easy or medium counts as
        // Hard.
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(rd_easy.isChecked()){
                    level="Easy";
                }else if(rd_medium.isChecked()){
                    level="Medium";
                }else {
                    level="Hard";
                }
            }
        });

        alertdialog.setView(textEntryView);
        alertdialog.create();
        alertdialog.show();
    }


    /**
     * Stores the chosen level under "type" in the shared "myPrefs" file, which other screens can
     * read.
     */
    public void setSharedPreference(String type) {
        SharedPreferences mPref = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString("type", type);
        mEditor.apply();
        mEditor.apply();
    }


    /**
     * Multiplies 1 through n in a double. For example, n=5 gives 120, and n of 0 or less skips the
     * loop and returns 1.
     */
    private double calcFactorial(int n) {

        double result = 1;
        for (int i = 1; i <=n; i++) {
            result = result*i;
            Log.e("i-====",""+i);
        }
        return result;
    }

    @Override
    public void onBackPressed() {

        // Reading stops here; the engine is shut down in onDestroy, so it still speaks if the
        // exit dialog is cancelled.
        if(isTimer){
            isPlay=false;
            tts.stop();
            countDownTimer.cancel();
            btn_floating.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }

        try {
            Log.e("TAG", "onBackPressed: ");
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            // The dialog spans the screen width minus 50 pixels and wraps its content in height.
            dialog.getWindow().setLayout(DisplayMetricsHandler.getScreenWidth() - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The exit dialog appears only when AppRate reports true and the launch count is
            // exactly 4. In every other case back behaves normally.
            boolean rateValue = AppRate.getInstance(getApplicationContext()).getAppRate();
            iter_rate = AppRate.getInstance(getApplicationContext()).getLaunchCount();
            LinearLayout btnrate = dialog.findViewById(R.id.rateus);
            LinearLayout btnshare = dialog.findViewById(R.id.shareapp);
            LinearLayout btncancel = dialog.findViewById(R.id.nothnks);


            if (rateValue) {
                if (iter_rate == 4) {
                    if (btnrate.isClickable() == true || btnshare.isClickable() == false || btncancel.isClickable() == false) {
                        dialog.show();
                    }}
                else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }

            // The rate action tries the store app's market URI first and, if no app handles it,
            // falls back to the web listing. It then leaves the screen and increments the launch
            // count.
            btnrate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    DetailsLevelActivity.super.onBackPressed();
                    AppRate.getInstance(getApplicationContext()).incrementLaunchCount();
                }
            });
            // Sharing sends a plain-text recommendation through the system chooser and lowers the
            // launch count. The dialog closes, but the activity stays open.
            btnshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        String sAux = getString(R.string.app_name) +"\n\n";
                        sAux = sAux + "Let me recommend you this application\n\n";
                        sAux = sAux + "https://play.google.com/store/apps/details?id=com.IxroVio.mathOperations" + "\n\n";
                        i.putExtra(Intent.EXTRA_TEXT, sAux);
                        startActivity(Intent.createChooser(i, "choose one"));
                        AppRate.getInstance(getApplicationContext()).deincrementLaunchCount();
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            // Declining lowers the launch count, closes the dialog and then performs the normal
            // back action.
            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    AppRate.getInstance(getApplicationContext()).deincrementLaunchCount();
                    DetailsLevelActivity.super.onBackPressed();
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is null until play has been pressed once, hence the check. Cancelling
        // stops further ticks from speaking on a destroyed screen.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int i) {
        // Playback is offered only when the device language is usable. Otherwise the play button
        // is hidden, so setSpeech can't be reached from it.
        if (i == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                btn_floating.hide();

            } else
            {
                btn_floating.show();
                // speakOut ignores empty text, so this call speaks nothing.
                speakOut("");
                // The rate is read again from preferences because the engine only accepts it after
                // initialization.
                speechRate=pref.getFloat("speech_rate",0);
                tts.setSpeechRate(speechRate);
            }

        } else {
           Toast.makeText(getBaseContext(), "TTS Engine Initialization Failed!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * QUEUE_FLUSH drops any speech still playing, so a new row, or a stop, cuts off the previous
     * one instead of queueing behind it.
     */
    private void speakOut(String s) {
        if(!TextUtils.isEmpty(s)){
            Log.e("s==",""+s);
            tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
