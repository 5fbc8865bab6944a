/*
 * Shows a grid of table levels for the arithmetic operation named in the launching intent,
 * coloured by a theme, and sends taps to the detail, quiz or custom-table screens. init reads the
 * intent extras and the stored first-run flag. It picks the header text and grid shape from the
 * operation and sign, then wires a LevelAdapter whose two callbacks, onclick and oncubeclick, lead
 * back here. The detail, quiz and custom-table screens each receive the same operation, sign and
 * theme position, so the flow keeps its context. An interstitial ad path shares mInterstitialAd
 * and Mainposition with onclick, while onPause and onResume toggle interstitialCanceled to gate
 * navigation.
 */
package com.IxroVio.mathOperations;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.adapter.LevelAdapter;
import com.IxroVio.mathOperations.utils.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class LevelActivity extends AppCompatActivity implements LevelAdapter.onClick, LevelAdapter.onCubeClick {
    RecyclerView recyclerView;
    RelativeLayout app_bar;
    /**
     * English table name from the "operation" extra; init compares it against fixed strings, so it
     * must be non-null for init to finish.
     */
    String operation;
    /**
     * Assigned in init from a local of the same name after setTheme runs; later read by the
     * dialogs and every outgoing intent.
     */
    String sign;
    /**
     * Number of level cells handed to LevelAdapter: 10 for the single-number tables, 100 for the
     * others.
     */
    int level_size;
    int endColor;
    int themePosition;
    ImageView btn_back;
    TextView txt_header;
    String text_header;
    Button btn_multiple;
    Button btn_select_exam;
    /**
     * True when the sign is one of five single-operand signs (cube, square, cube root, square
     * root, factorial); it switches the adapter's cell mode and is forwarded to MultipleActivity
     * and the cube detail screen.
     */
    boolean isCube;
    ImageView btn_level_type;

    LinearLayout background;

    int startColor;
    AdView mAdView;
    /**
     * Set only by the radio group listener in showLevelTypeDialog, and saved under "type" when
     * that dialog's Ok is pressed.
     */
    String levelType;
    /**
     * Column count for the GridLayoutManager: 3 for the single-number tables, 4 otherwise.
     */
    int cellSize;
    /**
     * True from onPause until the next onResume; while set, onclick starts nothing.
     */
    boolean interstitialCanceled;
    private static final String TAG = "LevelActivity";
    public static final String INTERESTRIAL_AD_UNIT_ID = "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx";
    /**
     * Filled by the load callback and cleared on dismissal and in onPause; onclick navigates
     * directly only while this is null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    ConnectionDetector connectionDetector;
    /**
     * One-based table number from the last onclick; ContinueIntent reads it, possibly later from
     * the ad dismissal callback.
     */
    int Mainposition;
    /**
     * Mirrors the "isFirstTime" preference; while true, the exam button opens the difficulty
     * dialog instead of the quiz.
     */
    boolean isFirstTime=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        init();

    }

    private void loadInterestrialAds() {

        // The request is asynchronous; the callback below stores the ad and attaches a full-screen
        // callback, so dismissing the ad clears it and continues to the detail screen using
        // Mainposition.
        InterstitialAd.load(this,INTERESTRIAL_AD_UNIT_ID,new AdRequest.Builder().build(),new InterstitialAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd=interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Cleared before continuing, so the next onclick takes the direct path
                        // unless another ad is loaded.
                        mInterstitialAd = null;
                        ContinueIntent();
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
     * Shows the stored ad if one has loaded, otherwise only a short toast; navigation after the ad
     * depends on the dismissal callback.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(LevelActivity.this);
        } else {

            Toast.makeText(LevelActivity.this, "Ad did not load", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Stores the chosen difficulty under "type" in the "myPrefs" file, the same file that holds
     * isFirstTime; apply writes in the background.
     */
    public void setSharedPreference(String level) {
        SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString("type", level);
        editor.apply();
        editor.apply();
    }

    public void setTheme() {
        // themePosition indexes both colour arrays, so it must be a valid position in them. The
        // default 0 picks the first theme.
        startColor = Constants.getStartColor()[themePosition];
        endColor = Constants.getEndColor()[themePosition];
        app_bar.setBackgroundDrawable(Constants.getDrawable(getApplicationContext(), startColor, endColor));
        btn_select_exam.setBackgroundDrawable(Constants.getButtonDrawable(5, 15, getApplicationContext(), startColor, endColor));
        btn_multiple.setBackgroundDrawable(Constants.getButtonDrawable(5, 15, getApplicationContext(), startColor, endColor));

    }

    private void init() {
        SharedPreferences myPrefs1 = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Defaults to true, so on a fresh install the first exam tap shows the difficulty dialog
        // once.
        isFirstTime =myPrefs1.getBoolean("isFirstTime",true);
        operation = getIntent().getStringExtra("operation");
        String sign = getIntent().getStringExtra("sign");
        // Falls back to theme 0 when the extra is absent.
        themePosition = getIntent().getIntExtra("theme_position", 0);
        btn_multiple = findViewById(R.id.btn_multiple);
        btn_select_exam = findViewById(R.id.btn_select_exam);
        txt_header = findViewById(R.id.txt_header);
        recyclerView = findViewById(R.id.recyclerView);
        btn_back = findViewById(R.id.btn_back);
        btn_level_type = findViewById(R.id.btn_level_type);
        background = findViewById(R.id.background);

        app_bar = findViewById(R.id.app_bar);
        // Must run after app_bar and both buttons are looked up, because setTheme sets their
        // backgrounds.
        setTheme();
        this.sign = sign;
        btn_back.setOnClickListener(view -> backIntent());
        // An operation string that matches none of these branches leaves text_header unset.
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
        } else if (operation.equals("Factorial table")) {
            text_header = getString(R.string.factorial_table);
        }
        txt_header.setText(text_header);
        // The five signs are compared against string resources. These tables list single numbers,
        // so they get 10 levels in 3 columns (rows of 3, 3, 3 and 1), while every other sign gets
        // 100 levels in 4 columns, or 25 rows.
        if (sign.equals(getString(R.string.sign_cube)) || sign.equals(getString(R.string.sign_square)) || sign.equals(getString(R.string.sign_cube_root)) || sign.equals(getString(R.string.sign_square_root)) || sign.equals(getString(R.string.sign_factorial))) {
            isCube = true;
            level_size = 10;
            cellSize = 3;
        } else {
            isCube = false;
            level_size = 100;
            cellSize = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), cellSize);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Both listeners point at this activity, so the adapter's plain and cube taps arrive in
        // onclick and oncubeclick.
        LevelAdapter levelAdapter = new LevelAdapter(getApplicationContext(), level_size, isCube, themePosition);
        recyclerView.setAdapter(levelAdapter);
        levelAdapter.setListener(this);
        levelAdapter.setCubeListener(this);
        PushDownAnim.setPushDownAnimTo(btn_select_exam, btn_multiple)
                .setScale(1, 5.0f)
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);


        // On the first tap the dialog starts the quiz itself after Ok; later taps go straight to
        // QuizActivity, relying on the difficulty already saved under "type".
        btn_select_exam.setOnClickListener(view -> {
            if (isFirstTime)
            {
                showLevelTypeDialog();

            }

            else {
                Intent intent = new Intent(LevelActivity.this, QuizActivity.class);
                intent.putExtra("operation", operation);
                intent.putExtra("sign", LevelActivity.this.sign);
                intent.putExtra("theme_position", themePosition);
                startActivity(intent);

            }
        });
        btn_multiple.setOnClickListener(view -> showMultipleDialog());
        btn_level_type.setOnClickListener(this::showMenu);
    }

    /**
     * Builds a two-field dialog for a custom table. setCancelable(false) means only the Ok and
     * Cancel buttons close it.
     */
    public void showMultipleDialog() {
        View view = LayoutInflater.from(LevelActivity.this).inflate(R.layout.dialog_multiple, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(LevelActivity.this);
        builder.setView(view);
        TextView dialogTitle = view.findViewById(R.id.dialogTitle);
        EditText edit_number = view.findViewById(R.id.edit_number);
        EditText edit_number_cell = view.findViewById(R.id.edit_number_cell);
        dialogTitle.setText(text_header);
        builder.setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    // Both fields must be non-empty; the text is passed on unparsed as Strings
                    // under "tbl_no" and "multi_no", and an empty field shows a toast instead.
                    if (!TextUtils.isEmpty(edit_number.getText().toString()) && !TextUtils.isEmpty(edit_number_cell.getText().toString())) {
                        Intent intent = new Intent(LevelActivity.this, MultipleActivity.class);
                        intent.putExtra("tbl_no", edit_number.getText().toString());
                        intent.putExtra("multi_no", edit_number_cell.getText().toString());
                        intent.putExtra("operation", operation);
                        intent.putExtra("sign", sign);
                        intent.putExtra("isCube", isCube);
                        intent.putExtra("theme_position", themePosition);
                        startActivity(intent);
                        dialog.cancel();
                    } else {
                        Toast.makeText(LevelActivity.this, getString(R.string.enter_number_of_table), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens MenuActivity as a new screen; this activity is not finished here.
     */
    public void backIntent() {
        Intent intent = new Intent(LevelActivity.this, MenuActivity.class);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onclick(int position) {
        // Adapter positions start at 0, so the table number is one more: position 0 gives table 1.
        // A direct move to the detail screen happens only when the screen is not paused and no ad
        // is held.
        Mainposition = position+1;
        if (!interstitialCanceled)
            if (mInterstitialAd==null) {
                ContinueIntent();
            }
    }

    /**
     * Relies on Mainposition being set first; here "tbl_no" travels as an int, unlike the String
     * sent to MultipleActivity.
     */
    private void ContinueIntent() {
        Intent intent = new Intent(LevelActivity.this, DetailsLevelActivity.class);
        intent.putExtra("tbl_no",Mainposition);
        intent.putExtra("operation", operation);
        intent.putExtra("sign", sign);
        intent.putExtra("theme_position", themePosition);
        startActivity(intent);
    }

    public void showMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        //inflating menu from xml resource
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        //adding click listener
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the setting item starts a screen, but returning true marks every item click
                // as handled.
                if (item.getItemId() == R.id.setting) {
                        Intent intent = new Intent(LevelActivity.this, SettingActivity.class);
                        startActivity(intent);
                }
                return true;
            }
        });
        //displaying the popup
        popupMenu.show();
    }

    public void showLevelTypeDialog() {
        SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        // The flag is saved and cleared in memory before the dialog appears, so the dialog is not
        // offered again even if it closes without Ok.
        editor.putBoolean("isFirstTime",false);
        editor.apply();
        editor.apply();
        isFirstTime=false;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.level));
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_level_type, null);
        RadioGroup rg_main = v.findViewById(R.id.rg_main);
        RadioButton rd_easy = v.findViewById(R.id.rd_easy);
        RadioButton rd_medium = v.findViewById(R.id.rd_medium);
        RadioButton rd_hard = v.findViewById(R.id.rd_hard);
        rd_easy.setText(getResources().getString(R.string.easy));
        rd_medium.setText(getResources().getString(R.string.medium));
        rd_hard.setText(getResources().getString(R.string.hard));

        // Saves levelType from the listener below, then opens the quiz with the same extras as the
        // direct path in init.
        builder.setPositiveButton("Ok", (dialogInterface, i) -> {
            setSharedPreference(levelType);
            dialogInterface.dismiss();
            Intent intent = new Intent(LevelActivity.this, QuizActivity.class);
            intent.putExtra("operation", operation);
            intent.putExtra("sign", sign);
            intent.putExtra("theme_position", themePosition);
            startActivity(intent);
        });
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each check change re-derives the level from the checked button; when neither
                // easy nor medium is checked, Hard is chosen.
                if (rd_easy.isChecked())
                    levelType = "Easy";
                else if (rd_medium.isChecked())
                    levelType = "Medium";
                else
                    levelType = "Hard";
            }
        });
        builder.setView(v);
        builder.create();
        builder.show();
    }


    @Override
    public void oncubeclick(int first, int second, int pos) {
        Intent intent = new Intent(LevelActivity.this, DetailsLevelActivity.class);
        intent.putExtra("first_number", first);
        intent.putExtra("tbl_no", pos + 1);
        intent.putExtra("operation", operation);
        intent.putExtra("second_number", second);
        intent.putExtra("sign", sign);
        intent.putExtra("theme_position", themePosition);
        intent.putExtra("isCube",isCube);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Re-enables onclick after returning to this screen.
        interstitialCanceled = false;
        this.getResources().getString(R.string.ADS_VISIBILITY).equals("YES");
        super.onResume();
    }
    @Override
    public void onPause() {
        // Drops any loaded ad and blocks onclick until onResume, so a tap while leaving does not
        // start another screen.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();
    }

}
