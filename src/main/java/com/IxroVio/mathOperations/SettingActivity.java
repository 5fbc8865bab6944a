/*
 * Settings screen that reads saved choices from the "myPrefs" SharedPreferences file, shows them
 * in a checkbox, radio groups, seek bars and switches, and writes every change back through one
 * shared editor. init loads the values and sets widget states before setClick attaches listeners,
 * so the initial setChecked and setProgress calls write nothing. Keys written are auto_play, type,
 * multi_no, format, speech_rate, phone_volume, isSound and isVibration. The volume seek bar also
 * sets the device's music stream volume directly.
 */
package com.IxroVio.mathOperations;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.IxroVio.mathOperations.utils.Constants;

public class SettingActivity extends AppCompatActivity {
    ImageView btn_back;
    CheckBox check_auto_play;
    float speechRate;
    int phoneVolume;
    String format;
    SharedPreferences pref;
    /**
     * A single editor is reused by every listener; each apply saves the pending edits
     * asynchronously.
     */
    SharedPreferences.Editor editor;
    RadioGroup rg_range, tbl_type;
    RadioButton range_10, range_20,rd_simple, rd_read_yourSelf, rd_explain,
            rd_easy, rd_medium,rd_difficult;
    SeekBar seek_phone_volume, seek_speech_speed;
    ScrollView scrollView;
    AudioManager audioManager;
    boolean isAutoPlay;
    /**
     * Holds 10 or 20; a stored 0 means the value was never saved and is treated as 10.
     */
    int multiplyNumber;
    Switch soundSwitch, vibrateSwitch;
    boolean isSound, isVibrate;
    RadioGroup rg_main;
    String level_type, level_type_lan;
    RelativeLayout app_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
        setClick();

    }

    private void setClick() {
        check_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isAutoPlay = b;
                setSharedPreference(isAutoPlay);
            }
        });

        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Difficulty comes from whichever of easy or medium is checked; any other state,
                // including hard, is saved as "Hard".
                String type = rd_easy.isChecked() ? "Easy" : rd_medium.isChecked() ? "Medium" : "Hard";
                setTypeSharedPreference(type);

            }
        });

        rg_range.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rg, int checkedId){
                 // The checked button is identified by its label text; a label matching neither
                 // range string leaves multiplyNumber unchanged, so the previous value is saved
                 // again.
                 RadioButton rb = rg.findViewById(checkedId);

                 if (rb.getText().toString().equals(getString(R.string.range_10))){
                     multiplyNumber = 10;
                 }else if (rb.getText().toString().equals(getString(R.string.range_20))){
                     multiplyNumber = 20;
                 }
                editor.putInt("multi_no", multiplyNumber);
                editor.apply();
                editor.apply();
            }


        });

        tbl_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rg, int checkedId){
                // The format is saved as the localised string itself, and init compares against
                // the same strings; an unmatched id saves the previous format.
                if (checkedId == R.id.rd_simple) {
                    format = getString(R.string.simple_format);
                }
                else if (checkedId == R.id.rd_explain){
                    format = getString(R.string.explain_format);
                }
                else if (checkedId == R.id.rd_read_yourSelf){
                    format = getString(R.string.yourself);
                }

                editor.putString("format", format);
                editor.apply();
                editor.apply();
            }
        });

        seek_speech_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int speedValue, boolean b) {
                speechRate = speedValue / 10;
                // The stored rate is the progress divided by 10, so progress 15 saves 1.5; init
                // multiplies by 10 to restore the bar.
                editor.putFloat("speech_rate",speedValue /10f);
                editor.apply();
                editor.apply();
                Log.e("speechRate",speedValue /10f+"  "+speedValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_phone_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int valume, boolean b) {

                // The bar's maximum is the music stream maximum set in init; flag 0 changes the
                // volume without showing the system volume panel.
                phoneVolume = valume;
                editor.putInt("phone_volume", phoneVolume);
                editor.apply();
                editor.apply();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, valume, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

       soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               // Either branch saves the switch state under "isSound".
               if (isChecked){
                   isSound = true;
                   editor.putBoolean("isSound", isSound);
                   editor.apply();
                   editor.apply();
               }else {
                   isSound = false;
                   editor.putBoolean("isSound", isSound);
                   editor.apply();
                   editor.apply();
               }


           }
       });

       vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               // Either branch saves the switch state under "isVibration".
               if (isChecked){
                   isVibrate = true;
                   editor.putBoolean("isVibration", isVibrate);
                   editor.apply();
                   editor.apply();
               }else {
                   isVibrate = false;
                   editor.putBoolean("isVibration", isVibrate);
                   editor.apply();
                   editor.apply();
               }


           }
       });
    }


    private void init() {
        // Defaults when unset: auto play on, sound on, vibration off, multi_no 0, speech rate 0,
        // format and type null.
        pref=getSharedPreferences("myPrefs",MODE_PRIVATE);
        editor=pref.edit();
        isAutoPlay=pref.getBoolean("auto_play", true);
        multiplyNumber=pref.getInt("multi_no", 0);
        format=pref.getString("format", null);
        speechRate=pref.getFloat("speech_rate", 0f);
        level_type=pref.getString("type",null);
        isSound = pref.getBoolean("isSound", true);
        isVibrate = pref.getBoolean("isVibration", false);

        btn_back = findViewById(R.id.btn_back);
        check_auto_play=findViewById(R.id.check_auto_play);
        rg_range=findViewById(R.id.rg_range);
        tbl_type=findViewById(R.id.tbl_type);
        range_10=findViewById(R.id.range_10);
        range_20=findViewById(R.id.range_20);
        rd_explain=findViewById(R.id.rd_explain);
        rd_simple=findViewById(R.id.rd_simple);
        rd_read_yourSelf=findViewById(R.id.rd_read_yourSelf);
        seek_phone_volume=findViewById(R.id.seeker_phone_volume);
        seek_speech_speed=findViewById(R.id.seeker_speech_speed);
        scrollView=findViewById(R.id.scrollView);
        soundSwitch=findViewById(R.id.switch_sound);
        vibrateSwitch=findViewById(R.id.switch_vibrate);
        rg_main = findViewById(R.id.rg_main);
        rd_easy = findViewById(R.id.rd_easy);
        rd_medium = findViewById(R.id.rd_medium);
        rd_difficult = findViewById(R.id.rd_hard);
        app_bar = findViewById(R.id.app_bar);

        // This screen always uses theme index 1 for the app bar colours.
        int startColor= Constants.getStartColor()[1];
        int endColor=Constants.getEndColor()[1];

        app_bar.setBackgroundDrawable(Constants.getDrawable(getApplicationContext(),startColor,endColor));

        // A missing or empty type is shown as Easy; an unrecognised stored value leaves all three
        // difficulty buttons unchecked.
        if (TextUtils.isEmpty(level_type)){
            level_type = "Easy";
        }

        if (level_type.equals("Easy")){
            rd_easy.setChecked(true);
        }else if (level_type.equals("Medium")){
            rd_medium.setChecked(true);
        }else if (level_type.equals("Hard")){
            rd_difficult.setChecked(true);
        }

        // The toolbar arrow takes the same path as the system back key, which finishes this
        // screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Any stored value other than 0 or 10 selects the 20 range.
        if(multiplyNumber==10 || multiplyNumber==0){
            range_10.setChecked(true);
            multiplyNumber=10;
        }else {
            range_20.setChecked(true);
        }

        // No saved format preselects the explain option; a stored value that matches none of the
        // strings leaves every format button unchecked.
        if (TextUtils.isEmpty(format)){
            rd_explain.setChecked(true);
        }else if (format.equals(getString(R.string.simple_format))){
            rd_simple.setChecked(true);
            
        }else if (format.equals(getString(R.string.explain_format))){
            rd_explain.setChecked(true);

        }else if (format.equals(getString(R.string.yourself))){
            rd_read_yourSelf.setChecked(true);
        }

        AudioManager am =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar starts at the device's current music volume, not at the stored
        // phone_volume.
        int amStreamMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        int amStreamMusicMaxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);


        Log.e("volume_level==",amStreamMusicMaxVol+"   "+amStreamMusicVolume);

        seek_phone_volume.setMax(amStreamMusicMaxVol);
        check_auto_play.setChecked(isAutoPlay);
        // Turns the stored rate back into progress: 1.5 becomes 15.
        seek_speech_speed.setProgress((int) (speechRate*10));
        seek_phone_volume.setProgress(amStreamMusicVolume);

        // Used by the volume listener attached later in setClick.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        soundSwitch.setChecked(isSound);
        vibrateSwitch.setChecked(isVibrate);
    }

    /**
     * Stores the difficulty under "type".
     */
    public void setTypeSharedPreference(String type){
        // Called by the difficulty group listener with "Easy", "Medium" or "Hard", the same
        // strings init checks.
        editor.putString("type", type);
        editor.apply();
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setSharedPreference(Boolean auto_play){
        // Saves the auto-play checkbox state, which init reads back with a default of true.
        editor.putBoolean("auto_play", auto_play);
        editor.apply();
        editor.apply();
    }
}
