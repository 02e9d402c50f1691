/*
 * Shows and edits four camera settings kept in DataBaseHelper entries 16 to 19: an on/off flag,
 * the camera facing, a favorite location and a live effect. onCreate starts the ad and analytics
 * SDKs, reads each entry into a cached string field and shows it in the switch or in a row label.
 * onClick routes row taps: the flag toggles in place through setCameraSwitch, while the other
 * three rows open a radio dialog. Each dialog preselects the cached value and, on a new choice,
 * writes the radio's text back, refreshes its label and closes. The three dialogs share the
 * radio_grp, radio1 to radio7 and cancel fields, each rebinding them to its own views.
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

public class CameraPrefActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cached copies of entries 17, 16, 18 and 19; the dialogs read them for preselection and
     * replace them when a new option is chosen.
     */
    String dbfront_camera, dbcamera, dbcamera_location, dbcamera_live;
    TextView camera_liveText, camera_locationText, front_cameraText;
    LinearLayout camera, front_camera, camera_live, camera_location;
    RadioGroup radio_grp;
    /**
     * Rebound by whichever dialog opened last; only openCameraLiveDialog uses all seven, the
     * facing dialog uses two.
     */
    RadioButton radio1, radio2, radio3, radio4, radio5, radio6, radio7;
    Switch camera_switch;
    Button cancel;
    DataBaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


        new AddOptimization(CameraPrefActivity.this);
        AddOptimization.loadADAudiounce();

        setContentView(R.layout.activity_camera_pref);

        // db must exist before the entry reads below; BannerAdd only needs the layout set above.
        db = new DataBaseHelper(CameraPrefActivity.this);
        BannerAdd();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Camera preferences");


        camera = (LinearLayout) findViewById(R.id.camera);
        camera_switch = (Switch) findViewById(R.id.camera_switch);

        dbcamera = db.getData(16);
        // Any stored text other than "true" in any letter case leaves the switch off.
        camera_switch.setChecked(Boolean.parseBoolean(dbcamera));

        camera.setOnClickListener(this);
        // Both the row and the switch route to setCameraSwitch, so tapping either flips the stored
        // flag.
        camera_switch.setOnClickListener(this);


        dbfront_camera = db.getData(17);
        front_cameraText = (TextView) findViewById(R.id.front_camera_text);
        front_camera = (LinearLayout) findViewById(R.id.front_camera);

        front_cameraText.setText("Camera facing: " + dbfront_camera);
        front_camera.setOnClickListener(this);


        dbcamera_location = db.getData(18);
        camera_locationText = (TextView) findViewById(R.id.camera_locationText);
        camera_location = (LinearLayout) findViewById(R.id.camera_location);

        camera_locationText.setText("Camera favorite location: " + dbcamera_location);
        camera_location.setOnClickListener(this);


        dbcamera_live = db.getData(19);
        camera_liveText = (TextView) findViewById(R.id.camera_liveText);
        camera_live = (LinearLayout) findViewById(R.id.camera_live);

        camera_liveText.setText("Camera live effect: " + dbcamera_live);
        camera_live.setOnClickListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;

        switch (item.getItemId()) {

            // The Up arrow acts as Back and reports the item as handled; other items go to the
            // superclass.
            case android.R.id.home:
                super.onBackPressed();
                break;

            default:
                b = super.onOptionsItemSelected(item);

        }
        return b;
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.front_camera:
                openFrontCameraDialog();
                break;
            // The row and the switch share one handler so both taps produce the same toggle.
            case R.id.camera:
            case R.id.camera_switch:
                setCameraSwitch();
                break;
            case R.id.camera_location:
                openCameraLocationDialog();
                break;

            case R.id.camera_live:
                openCameraLiveDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Offers seven live effects in a new dialog each time it is opened. A new choice is written to
     * entry 19 and closes the dialog; Cancel closes it without writing.
     */
    public void openCameraLiveDialog() {

        final Dialog dialog = new Dialog(CameraPrefActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cameralive_dialog);

        radio_grp = (RadioGroup) dialog.findViewById(R.id.camera_live_grp);
        radio1 = (RadioButton) dialog.findViewById(R.id.camera_live_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.camera_live_grp2);
        radio3 = (RadioButton) dialog.findViewById(R.id.camera_live_grp3);
        radio4 = (RadioButton) dialog.findViewById(R.id.camera_live_grp4);
        radio5 = (RadioButton) dialog.findViewById(R.id.camera_live_grp5);
        radio6 = (RadioButton) dialog.findViewById(R.id.camera_live_grp6);
        radio7 = (RadioButton) dialog.findViewById(R.id.camera_live_grp7);

        // Case-insensitive match against the radio labels; a stored value matching none leaves all
        // seven unchecked. This runs before the listener is attached, so preselection writes
        // nothing.
        if (dbcamera_live.equalsIgnoreCase("None")) {
            radio1.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Vignette (default)")) {
            radio2.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Chroma Key (green)")) {
            radio3.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Chroma Key (blue)")) {
            radio4.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Chroma Key (red)")) {
            radio5.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Sketch")) {
            radio6.setChecked(true);
        } else if (dbcamera_live.equalsIgnoreCase("Toon")) {
            radio7.setChecked(true);
        }

        cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Fires only when the checked radio changes, so tapping the already selected effect leaves
        // the dialog open until Cancel is pressed.
        radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectId = 0;
                // Each case reads the group's current checked id, which for these seven buttons is
                // checkedId itself.
                switch (checkedId) {
                    case R.id.camera_live_grp1:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp2:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp3:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp4:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp5:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp6:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_live_grp7:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                }

                RadioButton radioButton = (RadioButton) dialog.findViewById(selectId);

                // The radio's visible label is what gets stored and later matched by the checks
                // above, so layout text and these strings must agree.
                dbcamera_live = (String) radioButton.getText();

                // Saved to entry 19, which onCreate reads back into dbcamera_live.
                db.updateData("Camera_4", dbcamera_live, 19);

                camera_liveText.setText("Camera live effect: " + dbcamera_live);
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    /**
     * Offers four corner positions in a new dialog; a new choice is written to entry 18 and closes
     * the dialog, Cancel closes it without writing.
     */
    public void openCameraLocationDialog() {

        final Dialog dialog = new Dialog(CameraPrefActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cameralocation_dialog);

        radio_grp = (RadioGroup) dialog.findViewById(R.id.camera_location_grp);
        radio1 = (RadioButton) dialog.findViewById(R.id.camera_location_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.camera_location_grp2);
        radio3 = (RadioButton) dialog.findViewById(R.id.camera_location_grp3);
        radio4 = (RadioButton) dialog.findViewById(R.id.camera_location_grp4);

        // Only these four labels are recognised, case-insensitively; any other stored value leaves
        // every radio unchecked.
        if (dbcamera_location.equalsIgnoreCase("Bottom right")) {
            radio1.setChecked(true);
        } else if (dbcamera_location.equalsIgnoreCase("Bottom left")) {
            radio2.setChecked(true);
        } else if (dbcamera_location.equalsIgnoreCase("Top right")) {
            radio3.setChecked(true);
        } else if (dbcamera_location.equalsIgnoreCase("Top left")) {
            radio4.setChecked(true);
        }

        cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Fires only when the checked radio changes, so re-tapping the current corner does not
        // close the dialog.
        radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectId = 0;
                switch (checkedId) {
                    case R.id.camera_location_grp1:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_location_grp2:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_location_grp3:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_location_grp4:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                }

                RadioButton radioButton = (RadioButton) dialog.findViewById(selectId);

                // The chosen button's label becomes the cached value and the text stored below.
                dbcamera_location = (String) radioButton.getText();

                // Saved to entry 18, which onCreate reads back into dbcamera_location.
                db.updateData("Camera_4", dbcamera_location, 18);

                camera_locationText.setText("Camera favorite location: " + dbcamera_location);
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Offers back or front camera in a new dialog; a new choice is written to entry 17 and closes
     * the dialog, Cancel closes it without writing.
     */
    public void openFrontCameraDialog() {

        final Dialog dialog = new Dialog(CameraPrefActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camerafacing_dialog);

        radio_grp = (RadioGroup) dialog.findViewById(R.id.camera_grp);
        radio1 = (RadioButton) dialog.findViewById(R.id.camera_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.camera_grp2);

        // A stored value matching neither label leaves both radios unchecked; the checks run
        // before the listener is attached, so they write nothing.
        if (dbfront_camera.equalsIgnoreCase("Back Camera")) {
            radio1.setChecked(true);
        } else if (dbfront_camera.equalsIgnoreCase("Front Camera")) {
            radio2.setChecked(true);
        }

        cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Fires only when the selection changes, so re-tapping the current facing leaves the
        // dialog open.
        radio_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectId = 0;
                switch (checkedId) {
                    case R.id.camera_grp1:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.camera_grp2:
                        selectId = radio_grp.getCheckedRadioButtonId();
                        break;

                }

                RadioButton radioButton = (RadioButton) dialog.findViewById(selectId);

                // The selected radio's label is cached and stored as the facing value.
                dbfront_camera = (String) radioButton.getText();

                // Saved to entry 17, which onCreate reads back into dbfront_camera.
                db.updateData("Camera_2", dbfront_camera, 17);

                front_cameraText.setText("Camera facing: " + dbfront_camera);
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Only the exact string "false" turns into "true"; any other value, including null or "TRUE",
     * becomes "false", so a stored "true" becomes "false" and the switch shows off. When the
     * switch itself was tapped it has already toggled, and setChecked then forces it to the stored
     * value so the widget and the database agree.
     */
    public void setCameraSwitch() {
        if ("false".equals(dbcamera)) {
            dbcamera = "true";
        } else {
            dbcamera = "false";
        }
        db.updateData("Camera_1", dbcamera, 16);
        camera_switch.setChecked(Boolean.parseBoolean(dbcamera));
    }


    private void BannerAdd() {
        // Any exception from the banner setup is swallowed, so a missing container or a failed ad
        // leaves the screen without a banner.
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(CameraPrefActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }


}
