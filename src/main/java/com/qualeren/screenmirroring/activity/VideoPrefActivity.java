/*
 * Lets the user view and change video settings kept as strings in DataBaseHelper rows 6 to 13:
 * resolution (row 6), frame rate (7), bitrate (8) and four on/off flags in rows 10 to 13. onCreate
 * reads each row once into a field and fills the labels, seek bars and switches, attaching each
 * listener only after its initial value is set, so showing saved values writes nothing back. Each
 * later change updates the field, saves it with updateData and refreshes its label or switch.
 * Resolution is chosen in a dialog that saves on selection; the encoding dialog stores nothing.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;
import com.qualeren.screenmirroring.database.DataBaseHelper;

public class VideoPrefActivity extends AppCompatActivity implements View.OnClickListener {
    TextView resolution_text, seekbar1_text, seekbar2_text;
    DataBaseHelper db;
    /**
     * Cached copies of the stored strings; toggles and dialogs read these, not the database, to
     * decide the next value.
     */
    String dbresolution, dbseekbar1, dbseekbar2, dbrotate, dbtouches, dblandscape, dbreverse_color;
    /**
     * A field, so if parsing fails it keeps its earlier value, which is 0 on a fresh instance.
     */
    int seek;
    SeekBar seekBar1, seekBar2;
    RadioGroup format_radio1, resolution_grp;
    LinearLayout landscape, rotate, touches, set_resolution, reverse_color, changeencoding;
    Switch landscape_switch, rotate_switch, touches_switch, reverse_color_switch;
    Button cancel;

    /**
     * Reassigned by whichever dialog opens; radio1 is shared by both the encoding and resolution
     * dialogs.
     */
    RadioButton radio1, radio2, radio3, radio4, radio5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey,true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(VideoPrefActivity.this);
        AddOptimization.loadADAudiounce();

        setContentView(R.layout.activity_video_pref);
        // Runs after setContentView because it looks up adViewContainer; exceptions are swallowed,
        // leaving the slot empty.
        BannerAdd();
        // Opened once and shared by every setter, seek bar callback and dialog in this class.
        db = new DataBaseHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Video preferences");

        // Shown exactly as stored; the resolution dialog compares this text against five fixed
        // strings to preselect a button.
        dbresolution = db.getData(6);
        resolution_text = (TextView) findViewById(R.id.resolution_text);
        resolution_text.setText("Resolution: " + dbresolution);

        set_resolution = (LinearLayout) findViewById(R.id.set_resolution);
        set_resolution.setOnClickListener(this);

        seekBar1 = (SeekBar) findViewById(R.id.video_pro1);
        dbseekbar1 = db.getData(7);
        seekbar1_text = (TextView) findViewById(R.id.seekbar1_text);
        try {
            // Maps the stored frame rate to a bar position with integer maths: "30" gives
            // 30*100/61 = 49, and "61" gives 100. A non-number throws and is only logged.
            seek = Integer.parseInt(dbseekbar1) * 100 / 61;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the listener is attached below, so this does not fire changeSeekBar1 and
        // rewrite row 7.
        seekBar1.setProgress(seek);
        seekbar1_text.setText("Max framerate: " + dbseekbar1 + "fpc");
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes alike, saving on every step of
                // a drag.
                changeSeekBar1(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar2 = (SeekBar) findViewById(R.id.video_pro2);
        dbseekbar2 = db.getData(8);
        seekbar2_text = (TextView) findViewById(R.id.seekbar2_text);
        int bitrateProgress = 0;
        try {
            // Stored bitrate to position: "8192" gives 8192*100/16384 = 50. On a parse failure the
            // bar starts at 0.
            bitrateProgress = Integer.parseInt(dbseekbar2) * 100 / 16384;
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBar2.setProgress(bitrateProgress);
        seekbar2_text.setText("Encoding bitrate: " + dbseekbar2 + " Kbit/s");
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeSeekBar2(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        changeencoding = (LinearLayout) findViewById(R.id.changeencoding);
        changeencoding.setOnClickListener(this);

        landscape = (LinearLayout) findViewById(R.id.landscape);
        landscape_switch = (Switch) findViewById(R.id.landscape_switch);
        rotate = (LinearLayout) findViewById(R.id.rotate);
        rotate_switch = (Switch) findViewById(R.id.rotate_switch);


        dblandscape = db.getData(10);
        // The rotate row is visible only when the landscape flag is exactly "false";
        // setLandscapeSwitch keeps this in step on each toggle.
        if (dblandscape.equals("false")){
            rotate.setVisibility(View.VISIBLE);
        } else {
            rotate.setVisibility(View.GONE);
        }
        landscape_switch.setChecked(Boolean.parseBoolean(dblandscape));
        landscape.setOnClickListener(this);
        landscape_switch.setOnClickListener(this);

        // Read even while the rotate row is hidden, so its saved value survives a landscape
        // toggle.
        dbrotate = db.getData(11);
        rotate_switch.setChecked(Boolean.parseBoolean(dbrotate));
        rotate_switch.setOnClickListener(this);
        rotate.setOnClickListener(this);


        touches = (LinearLayout) findViewById(R.id.touches);
        touches_switch = (Switch) findViewById(R.id.touches_switch);

        dbtouches = db.getData(12);
        touches_switch.setChecked(Boolean.parseBoolean(dbtouches));
        touches.setOnClickListener(this);
        touches_switch.setOnClickListener(this);


        reverse_color = (LinearLayout) findViewById(R.id.reverse_color);
        reverse_color_switch = (Switch) findViewById(R.id.reverse_color_switch);

        dbreverse_color = db.getData(13);
        reverse_color_switch.setChecked(Boolean.parseBoolean(dbreverse_color));
        reverse_color.setOnClickListener(this);
        reverse_color_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each settings row and its switch share one handler; the seek bars use their own
        // listeners set in onCreate.
        switch (view.getId()) {
            case R.id.changeencoding:
                openEncodingDialog();
                break;
            case R.id.set_resolution:
                openResolutionDialog();
                break;
            case R.id.reverse_color_switch:
                setColorSwitch();
                break;
            case R.id.reverse_color:
                setColorSwitch();
                break;
            case R.id.touches_switch:
                setTouchesSwitch();
                break;
            case R.id.touches:
                setTouchesSwitch();
                break;
            case R.id.landscape_switch:
                setLandscapeSwitch();
                break;
            case R.id.landscape:
                setLandscapeSwitch();
                break;
            case R.id.rotate_switch:
                setRotateSwitch();
                break;
            case R.id.rotate:
                setRotateSwitch();
                break;
        }
    }

    /**
     * Only the exact string "false" becomes "true"; anything else, null included, becomes "false".
     * The result goes to row 13 under Video_8 and then drives the switch, overriding the switch's
     * own flip.
     */
    public void setColorSwitch() {
        if ("false".equals(dbreverse_color)) {
            dbreverse_color = "true";
        } else {
            dbreverse_color = "false";
        }
        db.updateData("Video_8", dbreverse_color, 13);
        reverse_color_switch.setChecked(Boolean.parseBoolean(dbreverse_color));
    }

    /**
     * Same toggle rule, saved to row 12 under Video_7.
     */
    public void setTouchesSwitch() {
        if ("false".equals(dbtouches)) {
            dbtouches = "true";
        } else {
            dbtouches = "false";
        }
        db.updateData("Video_7", dbtouches, 12);
        touches_switch.setChecked(Boolean.parseBoolean(dbtouches));
    }

    /**
     * Same toggle rule, saved to row 11 under Video_6.
     */
    public void setRotateSwitch() {
        if ("false".equals(dbrotate)) {
            dbrotate = "true";
        } else {
            dbrotate = "false";
        }
        db.updateData("Video_6", dbrotate, 11);
        rotate_switch.setChecked(Boolean.parseBoolean(dbrotate));
    }

    /**
     * Same toggle rule on row 10 under Video_5; it also hides the rotate row when landscape turns
     * on and shows it when landscape turns off.
     */
    public void setLandscapeSwitch() {
        if ("false".equals(dblandscape)) {
            dblandscape = "true";
            rotate.setVisibility(View.GONE);
        } else {
            dblandscape = "false";
            rotate.setVisibility(View.VISIBLE);
        }
        db.updateData("Video_5", dblandscape, 10);
        landscape_switch.setChecked(Boolean.parseBoolean(dblandscape));
    }

    /**
     * Offers one preselected format option; picking it or Cancel only closes the dialog, and no
     * value is saved.
     */
    public void openEncodingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.format_dialog);

        cancel = (Button) dialog.findViewById(R.id.cancel);
        format_radio1 = (RadioGroup) dialog.findViewById(R.id.format_radio1);
        radio1 = (RadioButton) dialog.findViewById(R.id.format_radio);
        radio1.setChecked(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Back presses and outside taps do not close it, so one of the two buttons must be used.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds a fresh dialog on each call, preselects the button matching the cached resolution and
     * saves the label of whichever button the user then checks.
     */
    public void openResolutionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.resolution_dialog);

        resolution_grp = (RadioGroup) dialog.findViewById(R.id.resolution_grp);
        radio1 = (RadioButton) dialog.findViewById(R.id.resolution_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.resolution_grp2);
        radio3 = (RadioButton) dialog.findViewById(R.id.resolution_grp3);
        radio4 = (RadioButton) dialog.findViewById(R.id.resolution_grp4);
        radio5 = (RadioButton) dialog.findViewById(R.id.resolution_grp5);

        // Case-insensitive match; if the stored text matches none of the five, no button starts
        // checked.
        if (dbresolution.equalsIgnoreCase("240p")) {
            radio1.setChecked(true);
        } else if (dbresolution.equalsIgnoreCase("384p")) {
            radio2.setChecked(true);
        } else if (dbresolution.equalsIgnoreCase("480p")) {
            radio3.setChecked(true);
        } else if (dbresolution.equalsIgnoreCase("640p")) {
            radio4.setChecked(true);
        } else if (dbresolution.equalsIgnoreCase("720p")) {
            radio5.setChecked(true);
        }

        // Looked up after the radio buttons; overwrites the field set by any earlier encoding
        // dialog.
        cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Attached after the preselect above, so opening the dialog does not save. Checking the
        // button that is already selected fires no change, so Cancel is then the way out.
        resolution_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = 0;
                switch (checkedId) {
                    case R.id.resolution_grp1:
                        // For each of the five ids this is the id just checked, equal to
                        // checkedId.
                        selectedId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp2:
                        selectedId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp3:
                        selectedId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp4:
                        selectedId = resolution_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.resolution_grp5:
                        selectedId = resolution_grp.getCheckedRadioButtonId();
                        break;
                }
                RadioButton radioButton = (RadioButton) dialog.findViewById(selectedId);
                // The button's visible text becomes the stored value, so it must match one of the
                // strings tested above for the next open to preselect it.
                dbresolution = (String) radioButton.getText();
                db.updateData("Video_1", dbresolution, 6);
                resolution_text.setText("Resolution: " + dbresolution);
                // Closes right after saving, so one check makes one write.
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Position to Kbit/s with integer maths: 50 gives 50*16384/100 = 8192, and 100 gives 16384.
     * Saves to row 8 on every call.
     */
    public void changeSeekBar2(int progress) {
        int bitrate = progress * 16384 / 100;
        dbseekbar2 = String.valueOf(bitrate);
        db.updateData("Video_3", dbseekbar2, 8);
        seekbar2_text.setText("Encoding bitrate: " + dbseekbar2 + " Kbit/s");

    }

    /**
     * Position to frame rate: 50 gives 50*61/100 = 30, and 100 gives 61. Saved to row 7 on every
     * call.
     */
    public void changeSeekBar1(int progress) {
        int framerate = progress * 61 / 100;
        dbseekbar1 = String.valueOf(framerate);
        db.updateData("Video_2", dbseekbar1, 7);
        seekbar1_text.setText("Max framerate: " + dbseekbar1 + "fpc");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up arrow acts as the back button and closes the screen.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void BannerAdd() {
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this, BannerContainer);
        } catch (Exception e)  {
        }
    }
}
