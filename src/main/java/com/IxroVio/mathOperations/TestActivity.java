/*
 * Runs a step-by-step practice table for one operation. The launching intent supplies the
 * operation name, its sign and a base number, and each correct answer reveals the next row.
 * creteTest advances multiplyNumber, getAnswer computes that row's expected value into answer and
 * appends the row text to strings, and a fresh TestAdapter redraws the list. The adapter reports
 * typed input through onGetAnswer, and the Go button compares it with answer. After rowNumber rows
 * the button opens QuizActivity, asking once for a difficulty that is saved in the "myPrefs"
 * preferences.
 */
package com.IxroVio.mathOperations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.adapter.TestAdapter;
import com.IxroVio.mathOperations.utils.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements TestAdapter.GetAnswer so the adapter's input field can push its current text into
 * editTextAnswer.
 */
public class TestActivity extends AppCompatActivity implements TestAdapter.GetAnswer {
    private static final String TAG = "TestActivity";
    List<String> strings;
    RecyclerView recyclerView;
    /**
     * Row counter, 0 before the first creteTest call. Rows are numbered from 1 to rowNumber, so
     * after each call it also equals the number of rows in strings.
     */
    int multiplyNumber = 0;
    boolean isCube;
    /**
     * Locale.US fixes the decimal separator to '.', which Double.parseDouble and the ".0" trimming
     * both depend on.
     */
    DecimalFormat twoDForm = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));

    TestAdapter testAdapter;
    int table_no;
    /**
     * Set once the last row has been answered. It is passed to every new TestAdapter so the list
     * can show its finished state.
     */
    boolean isComplete = false;
    String sign;
    RelativeLayout test_bg, background;
    Button btn_go;
    ImageView btn_info;

    String resultText,level;
    String operation;
    TextView txtTableNo;
    String text_header;
    TextView txt_title;
    /**
     * Latest text typed in the list. It is null until the adapter first reports input.
     */
    String editTextAnswer;
    /**
     * Expected value for the newest row only; each getAnswer call overwrites it.
     */
    double answer;

    /**
     * Mirrors the "isFirstTime" preference, which decides whether the level dialog appears before
     * the quiz.
     */
    boolean isFirstTime = true;
    int startColor;
    int endColor;
    int themePosition;
    /**
     * Number of rows in the table: the "multi_no" preference, or 10 for cube-type tables.
     */
    int rowNumber;
    List<EditText> editTexts;

    // ADD INTERESTRIAL ADS
    public static final String INTERESTRIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    InterstitialAd mInterstitialAd;
    boolean interstitialCanceled ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        setContentView(R.layout.activity_test);
        // init must run first, because creteTest reads rowNumber, sign and table_no and uses the
        // views that init finds.
        init();
        creteTest();

        testAdapter = new TestAdapter(getApplicationContext(), strings, isComplete, themePosition, sign);
        recyclerView.setAdapter(testAdapter);
        testAdapter.setEditTextString(this);


        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the position equal to the current row count, keeping the newest row
                // in view.
                recyclerView.scrollToPosition(multiplyNumber);

                if (!TextUtils.isEmpty(editTextAnswer)) {
                    Log.e("editTextAnswer", editTextAnswer + "  " + answer);
                    // Turns the expected double into text the way a user would type it, e.g. 8.0
                    // becomes "8" and 2.33 stays "2.33".
                    String str_an = String.valueOf(answer);
                    int idx = str_an.indexOf(".");
                    String str_a = String.valueOf(answer);
                    if (str_an.substring(idx).equals(".0")) {
                        str_a = str_an.substring(0, idx);
                    } else if (str_an.substring(idx).equals(".00")) {
                        str_a = str_an.substring(0, idx);
                    }
                    Log.e("editTextAnswer", editTextAnswer + "  " + str_a);

                    // The comparison is an exact string match, so the typed text must match the
                    // trimmed form character for character.
                    if (editTextAnswer.equals(str_a)) {
                        // A correct answer adds the next row, or switches to exam mode after the
                        // last one.
                        creteTest();
                    } else {
                        Toast.makeText(TestActivity.this, getString(R.string.wrong), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(TestActivity.this, getString(R.string.Please_enter_answer), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // hide keyboard when the list is touched
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the soft keyboard whenever the list is touched.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                return false;
            }
        });
        btn_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog(TestActivity.this);
            }
        });
    }



    private void loadInterestrialAds() {
        AdRequest interestrialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, INTERESTRIAL_AD_UNIT_ID, interestrialAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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


    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);


        }
    }




    /**
     * Drops a fraction made only of zeros. For example, "5.0" and "5.00" become "5", while "1.26"
     * or text with no '.' is returned unchanged. Null or empty input comes back as is.
     */
    private String checkString(String str_answer) {

        if (!TextUtils.isEmpty(str_answer)) {
            int idx = str_answer.indexOf(".");

            // drop a zero-only fraction such as ".0" or ".00"
            if (idx >= 0 && (str_answer.substring(idx).equals(".0") || str_answer.substring(idx).equals(".00"))) {
                str_answer = str_answer.substring(0, idx);
            }
        }
        return str_answer;
    }

    /**
     * Applies the theme picked by themePosition. The Constants arrays hold colour resource ids,
     * which getResources().getColor resolves. It must run after the views are found in init,
     * because it sets their backgrounds.
     */
    public void setTheme() {

        // themePosition must be a valid index into both colour arrays, or this throws.
        startColor = Constants.getStartColor()[themePosition];
        endColor = Constants.getEndColor()[themePosition];

        btn_go.setBackgroundDrawable(Constants.getButtonDrawable(6, 15, getApplicationContext(), startColor, endColor));
        background.setBackgroundDrawable(Constants.getBGDrawable(20, getApplicationContext(), Constants.getEndColor()[themePosition]));

        Window window = this.getWindow();
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(Constants.getEndColor()[themePosition]));

        // Two-stop gradient from the theme's start colour to its end colour, shared by the header
        // rectangle and the oval label.
        int[] colors = new int[]{
                getResources().getColor(Constants.getStartColor()[themePosition]),
                getResources().getColor(Constants.getEndColor()[themePosition])};

        LayerDrawable bg_rect = (LayerDrawable) getResources().getDrawable(R.drawable.bg_rect);
        // The layer ids R.id.rect and R.id.oval must exist in these drawables and be gradient
        // shapes, or the casts fail.
        GradientDrawable gradientDrawable = (GradientDrawable) bg_rect.findDrawableByLayerId(R.id.rect);
        gradientDrawable.setColors(colors);
        test_bg.setBackgroundDrawable(bg_rect);

        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.gradient_oval);
        GradientDrawable gradientDrawable_bg = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.oval);
        gradientDrawable_bg.setColors(colors);
        txtTableNo.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Computes the current row from table_no and multiplyNumber, storing the expected value in
     * answer and the display text in resultText. The sign must match one of the sign strings, or
     * no branch runs and resultText keeps its previous value.
     */
    public void getAnswer() {
        if (sign.equals(getString(R.string.sign_addition))) {
            // Integer arithmetic is widened into the double. The (int) cast in the text hides the
            // ".0".
            answer = table_no + multiplyNumber;
            resultText = table_no + " " + sign + " " + multiplyNumber + " = " + (int) answer;
        } else if (sign.equals(getString(R.string.sign_subtraction))) {
            answer = table_no - multiplyNumber;
            resultText = table_no + " " + sign + " " + multiplyNumber + " = " + (int) answer;
        } else if (sign.equals(getString(R.string.sign_multiplication))) {
            answer = table_no * multiplyNumber;
            resultText = table_no + " " + sign + " " + multiplyNumber + " = " + (int) answer;

        } else if (sign.equals(getString(R.string.sign_division))) {
            // Rounds to two places through twoDForm. For example, 7 / 3 = 2.333… is formatted as
            // "2.33" and parsed back to 2.33, which is also what the user must type.
            answer = Double.parseDouble(twoDForm.format((double) table_no / multiplyNumber));
            Log.e("answer", "" + answer);
            resultText = table_no + " " + sign + " " + multiplyNumber + " = " + answer;
        } else if (sign.equals(getString(R.string.sign_cube))) {

            // The cube, square and root branches work on table_no + multiplyNumber rather than on
            // table_no. With table_no 0 and row 4, the answer is 64.
            answer = (table_no + multiplyNumber) * (table_no + multiplyNumber) * (table_no + multiplyNumber);
            // Java evaluates + from left to right, so the two ints are added before the string is
            // appended. Row 4 gives "4<sup><small>3</small></sup> = 64", an HTML superscript.
            resultText = table_no + multiplyNumber + "<sup><small>3</small></sup>" + " = " + (int) answer;
        } else if (sign.equals(getString(R.string.sign_square))) {

            Log.e("table_no==", table_no + " multi====" + multiplyNumber);
            answer = (table_no + multiplyNumber) * (table_no + multiplyNumber);
            resultText = table_no + multiplyNumber + "<sup><small>2</small></sup>" + " = " + (int) answer;
        } else if (sign.equals(getString(R.string.sign_cube_root))) {
            // Example: row 2 gives cubicRoot(2) ≈ 1.2599, which rounds to 1.26.
            answer = cubicRoot(table_no + multiplyNumber);
            answer = Double.parseDouble(twoDForm.format(answer));
            resultText = getString(R.string.sign_cube_root) + (table_no + multiplyNumber) + " = " + checkString(String.valueOf(answer));

        } else if (sign.equals(getString(R.string.sign_square_root))) {
            // Example: √4 = 2.0 is displayed as "2" by checkString, and √2 becomes 1.41.
            answer = Math.sqrt(table_no + multiplyNumber);
            answer = Double.parseDouble(twoDForm.format(answer));
            resultText = getString(R.string.sign_square_root) + (table_no + multiplyNumber) + " = " + checkString(String.valueOf(answer));
        } else if (sign.equals(getString(R.string.sign_factorial))) {

            // The info button appears only for factorial rows, where infoDialog shows the full
            // digits.
            btn_info.setVisibility(View.VISIBLE);
            answer = calcFactorial(table_no + multiplyNumber);
            BigDecimal decimal = new BigDecimal(answer);

            answer = decimal.doubleValue();
            // String.valueOf switches to E notation for large doubles. For example, 10! =
            // 3628800.0 is written "3.6288E6", which checkString leaves unchanged, while
            // infoDialog shows 3628800.
            resultText = table_no + multiplyNumber + getString(R.string.sign_factorial) + " = " + checkString(String.valueOf(decimal.doubleValue()));
        }
        // Appends exactly one row per call, so strings grows in step with multiplyNumber.
        strings.add(resultText);
    }

    /**
     * Product of 1..n held as a double. For example, n = 5 gives 120.0, and n ≤ 0 gives 1.0
     * because the loop never runs.
     */
    private double calcFactorial(int n) {
        double y = 1;
        for (int i = 1; i <= n; i++) {
            Log.e("i-====", "" + i);
            y = y * i;
        }
        return y;
    }

    /**
     * Reads the intent extras and preferences, binds the views, applies the theme and sets the
     * title and base label. "operation" and "sign" must be present, because both are compared with
     * equals.
     */
    private void init() {
        themePosition = getIntent().getIntExtra("theme_position", 0);
        SharedPreferences sp = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Defaults to 10 rows when the preference has never been written.
        rowNumber = sp.getInt("multi_no",10);
        isFirstTime = sp.getBoolean("isFirstTime", true);
        strings = new ArrayList<>();
        editTexts = new ArrayList<>();
        table_no = getIntent().getIntExtra("tbl_no", 0);
        sign = getIntent().getStringExtra("sign");
        isCube = getIntent().getBooleanExtra("isCube", false);
        operation = getIntent().getStringExtra("operation");
        Log.e("firstNumber==", table_no + "");

        btn_go = findViewById(R.id.btn_go);
        txt_title = findViewById(R.id.txt_title);
        txtTableNo = findViewById(R.id.table_no);
        recyclerView = findViewById(R.id.recyclerView);
        background = findViewById(R.id.background);
        test_bg = findViewById(R.id.test_bg);
        btn_info = findViewById(R.id.btn_i);
        setTheme();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        if(isCube){
            rowNumber = 10;
        }
        Log.e("sign", rowNumber + "");
        // The intent's operation must match one of these English names exactly. Any other value
        // leaves text_header unset.
        if (operation.equals("Addition Table")) {
            text_header = getString(R.string.addition);
        } else if (operation.equals("Subtraction Table")) {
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
        }
        else if (operation.equals("Factorial table")) {
            text_header = getString(R.string.factorial_table);
        }
        txt_title.setText(text_header);
        PushDownAnim.setPushDownAnimTo(btn_go).setScale(1, 5).setDurationPush(50).setDurationRelease(125).setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

        // For cube-type tables the label shows a generic X with a superscript, or the bare sign.
        // Otherwise it shows the base number followed by the sign, for example "7+".
        if (isCube) {
            if (sign.equals(getString(R.string.sign_cube_root))) {
                txtTableNo.setText(Html.fromHtml("X<sup><small>3</small></sup>"));
            } else if (sign.equals(getString(R.string.sign_square))) {
                txtTableNo.setText(Html.fromHtml("X<sup><small>2</small></sup>"));
            } else {
                txtTableNo.setText(sign);
            }
        } else {
            txtTableNo.setText(table_no + sign);
        }

    }

    /**
     * Absolute gap between a and b³, used as the stopping test for cubicRoot.
     */
    double diff(double a, double b) {
        double df = 0.0;
        if (a > (b * b * b))
            df = (a - (b * b * b));
        else
            df = ((b * b * b) - a);
        return df;
    }

    /**
     * Bisection between 0 and n that stops once |n − mid³| ≤ 1e-7. For n = 8: mid = 4 gives 64 >
     * 8, so upper becomes 4 and mid becomes 2, and 2³ = 8 ends the loop.
     */
    double cubicRoot(double n) {
        double difference = 0.0000001;
        double lower = 0.0, upper = n, mid = (lower + upper) / 2.0;

        while (diff(n, mid) > difference) {
            if ((mid * mid * mid) > n)
                upper = mid;
            else
                lower = mid;

            mid = (lower + upper) / 2.0;
        }

        return mid;
    }


    /**
     * Advances the table by one row, or enters exam mode once all rowNumber rows exist. Either way
     * it rebuilds the adapter so the list shows the new state.
     */
    public void creteTest() {

        // With rowNumber 10, calls 1 to 10 add rows 1 to 10. The next call, after the tenth answer
        // is accepted, takes the else branch.
        if (multiplyNumber < rowNumber) {
            multiplyNumber += 1;

            getAnswer();
        } else {
            btn_go.setText(getString(R.string.select_exam));
            isComplete = true;

            // Replaces the answer-checking listener, so the Go button now leads to the quiz.
            btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isFirstTime) {
                        showLevelTypeDialog();
                    } else {

                        Intent intent = new Intent(TestActivity.this, QuizActivity.class);
                        intent.putExtra("operation", operation);
                        intent.putExtra("sign", sign);
                        intent.putExtra("theme_position", themePosition);
                        startActivity(intent);
                    }


                }
            });
            testAdapter.setComplete(true);

        }
        // A new adapter is created on every call and must be re-registered for answer callbacks,
        // or typed input would stop reaching editTextAnswer.
        testAdapter = new TestAdapter(getApplicationContext(), strings, isComplete, themePosition, sign);
        recyclerView.setAdapter(testAdapter);
        testAdapter.setEditTextString(this);

    }

    /**
     * Asks for a difficulty level, then opens QuizActivity on Ok. The first-time flag is cleared
     * before the dialog is shown, so later presses go straight to the quiz even if this dialog is
     * dismissed.
     */
    public void showLevelTypeDialog() {
        SharedPreferences sp = getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirstTime", false);
        editor.apply();
        editor.apply();
        isFirstTime = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the dialog title
        builder.setTitle(getResources().getString(R.string.level));

        // Set up the input
        final View view = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.dialog_level_type, null);

        RadioGroup rg = view.findViewById(R.id.rg_main);
        RadioButton rd_easy = view.findViewById(R.id.rd_easy);
        RadioButton rd_medium = view.findViewById(R.id.rd_medium);
        RadioButton rd_hard = view.findViewById(R.id.rd_hard);



        rd_easy.setText(getResources().getString(R.string.easy));
        rd_medium.setText(getResources().getString(R.string.medium));
        rd_hard.setText(getResources().getString(R.string.hard));


        // Set up the buttons
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // level is whatever the radio group last set. It stays null if nothing was chosen
                // in this activity.
                setSharedPreference(level);
                dialog.dismiss();

                Intent intent = new Intent(TestActivity.this, QuizActivity.class);
                intent.putExtra("operation", operation);
                intent.putExtra("sign", sign);
                intent.putExtra("theme_position", themePosition);
                startActivity(intent);
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than easy or medium is recorded as "Hard".
                if(rd_easy.isChecked()) {
                    level = "Easy";
                }
                else if(rd_medium.isChecked()) {
                    level = "Medium";
                }
                else  {
                    level = "Hard";
                }
            }
        });

        builder.setView(view);
        builder.create();

        builder.show();



    }
    /**
     * Saves the chosen level under the "type" key of "myPrefs".
     */
    public void setSharedPreference(String type) {
        SharedPreferences sp = getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("type", type);

        editor.apply();
        editor.apply();
    }
    /**
     * Shows the current answer in full in a full-width, centred dialog with a transparent window
     * background and a copy button coloured with the theme gradient.
     */
    public void infoDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_factorial);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView txtAnswer = dialog.findViewById(R.id.txtAnswer);
        // toPlainString prints every digit without an exponent, e.g. 3628800 rather than 3.6288E6.
        txtAnswer.setText(new BigDecimal(answer).toPlainString());

        RelativeLayout btn_copy = dialog.findViewById(R.id.btn_copy);
        int[] colors = new int[]{
                getResources().getColor(Constants.getStartColor()[themePosition]),
                getResources().getColor(Constants.getEndColor()[themePosition])};

        // The layout's btn_copy background must be a shape drawable, or this cast fails.
        GradientDrawable gradientDrawable = (GradientDrawable) btn_copy.getBackground();
        gradientDrawable.setColors(colors);
        btn_copy.setBackgroundDrawable(gradientDrawable);

        // Dismisses the dialog and places the displayed digits on the clipboard as plain text.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", txtAnswer.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
        });


        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onGetAnswer(String answer) {
        this.editTextAnswer = answer;
    }
}
