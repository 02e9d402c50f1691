/*
 * Shows and edits two audio settings held in DataBaseHelper: an encoding bitrate read from entry
 * 15 and an audio source read from entry 14. onCreate starts the ad and analytics SDKs, loads both
 * values, maps the bitrate onto the seek bar and fills the two labels. Each seek bar move goes
 * through changeSeekBar, which scales progress back to Kbit/s and writes entry 15 at once. Tapping
 * the microphone row opens a radio dialog whose new choice is written to entry 14. The fields
 * dbseekbar and dbmicrophone cache the stored strings so the labels and the dialog's preselection
 * match the database.
 */
package com.qualeren.screenmirroring.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;
import com.qualeren.screenmirroring.Utils.LargeNativeAdsOptimization;
import com.qualeren.screenmirroring.database.DataBaseHelper;

public class AudioPrefActivity extends AppCompatActivity implements View.OnClickListener {
    Button cancel;
    SeekBar seekBar1;
    String dbseekbar, dbmicrophone;
    TextView seekbar_text;
    /**
     * Seek bar progress derived from the stored bitrate; it keeps its default of 0 if the stored
     * text is not a number.
     */
    int seek;
    LinearLayout microphone;
    RadioGroup resolution_grp;
    RadioButton radio1, radio2, radio3, radio4, radio5, radio6;
    DataBaseHelper db;
    TextView microphone_text;

    AdEventListener adlistener;
    FrameLayout frameLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.activity_audio_pref);


        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(AudioPrefActivity.this);
        AddOptimization.loadADAudiounce();


        BannerAdd();

        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
        // Native ad errors are caught and printed, so a failing ad load does not stop the screen
        // from opening.
        try {
            LargeNativeAdsOptimization.NativeBannerAdd(AudioPrefActivity.this, frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }


        db = new DataBaseHelper(AudioPrefActivity.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Audio preferences");


        seekBar1 = (SeekBar) findViewById(R.id.audio_pref);
        // Stored bitrate in Kbit/s as text; the label below shows it as stored even when it cannot
        // be parsed.
        dbseekbar = db.getData(15);

        seekbar_text = (TextView) findViewById(R.id.seekbar_text);
        try {
            // Maps Kbit/s to progress with integer math, e.g. 128 gives 12800 / 160 = 80; a
            // non-numeric value throws here and leaves seek at 0.
            seek = Integer.parseInt(dbseekbar) * 100 / 160;
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBar1.setProgress(seek);
        seekbar_text.setText("Encoding bitrate: " + dbseekbar + " Kbit/s");


        // Attached after setProgress, so the initial progress does not call changeSeekBar and the
        // stored value is not rewritten when the screen opens.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeSeekBar(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Stored audio source label; openAudioDialog compares it against the radio labels to
        // preselect one.
        dbmicrophone = db.getData(14);

        microphone_text = (TextView) findViewById(R.id.microphone_text);
        microphone = (LinearLayout) findViewById(R.id.microphone);

        microphone_text.setText("Augio sources: " + dbmicrophone);
        microphone.setOnClickListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back and reports the item as handled; other items go to the
        // superclass.
        boolean b = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                break;

            default:
                b = super.onOptionsItemSelected(item);

        }
        return b;
    }


    /**
     * Inverse of the mapping in onCreate: progress 80 gives 80 * 160 / 100 = 128. Truncation in
     * both directions can drift a value, e.g. 100 Kbit/s loads as progress 62 and saves back as
     * 99. Every progress change, including each step of a drag, writes to the database.
     */
    public void changeSeekBar(int progress) {
        // scale seek bar progress to the stored bitrate
        int bit = progress * 160 / 100;
        dbseekbar = String.valueOf(bit);
        db.updateData("Audio_2", dbseekbar, 15);
        seekbar_text.setText("Encoding bitrate: " + dbseekbar + " Kbit/s");
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.microphone:
                openAudioDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each tap and rebinds the radio fields to its views. Choosing a
     * different option stores it and closes the dialog; Cancel closes it without writing.
     */
    public void openAudioDialog() {

        final Dialog dialog = new Dialog(AudioPrefActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.audio_dialog);

        resolution_grp = (RadioGroup) dialog.findViewById(R.id.resolution_grp);
        radio1 = (RadioButton) dialog.findViewById(R.id.resolution_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.resolution_grp2);
        radio3 = (RadioButton) dialog.findViewById(R.id.resolution_grp3);
        radio4 = (RadioButton) dialog.findViewById(R.id.resolution_grp4);
        radio5 = (RadioButton) dialog.findViewById(R.id.resolution_grp5);
        radio6 = (RadioButton) dialog.findViewById(R.id.resolution_grp6);

        // Case-insensitive match against the radio labels; a stored value matching none leaves all
        // six unchecked. These run before the listener is attached, so preselection writes
        // nothing.
        if (dbmicrophone.equalsIgnoreCase("None")) {
            radio1.setChecked(true);
        } else if (dbmicrophone.equalsIgnoreCase("Microphone")) {
            radio2.setChecked(true);
        } else if (dbmicrophone.equalsIgnoreCase("File")) {
            radio3.setChecked(true);
        } else if (dbmicrophone.equalsIgnoreCase("Microphone + File")) {
            radio4.setChecked(true);
        } else if (dbmicrophone.equalsIgnoreCase("URL")) {
            radio5.setChecked(true);
        } else if (dbmicrophone.equalsIgnoreCase("Microphone + URL")) {
            radio6.setChecked(true);
        }


        cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Fires only when the checked radio changes, so tapping the already selected option leaves
        // the dialog open until Cancel is pressed.
        resolution_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectId = 0;
                // Each case reads the group's current checked id, which for these six buttons is
                // checkedId itself.
                switch (checkedId) {
                    case R.id.resolution_grp1:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp2:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp3:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp4:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp5:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp6:
                        selectId = resolution_grp.getCheckedRadioButtonId();
                        break;
                }

                RadioButton radioButton = (RadioButton) dialog.findViewById(selectId);

                // The chosen button's visible text is what gets stored, so the strings compared
                // above must match the layout's labels for preselection to work on the next open.
                dbmicrophone = (String) radioButton.getText();

                // Saved to entry 14, which onCreate reads back into dbmicrophone.
                db.updateData("Audio_1", dbmicrophone, 14);

                microphone_text.setText("Augio sources: " + dbmicrophone);
                dialog.dismiss();

            }


        });

        dialog.show();


    }

    //ad setup
    private void BannerAdd() {
        // Any exception from the banner setup is swallowed, so a missing container or a failed ad
        // leaves the screen without a banner.
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(AudioPrefActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }
}
