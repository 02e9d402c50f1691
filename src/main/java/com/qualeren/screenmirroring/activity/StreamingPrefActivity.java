/*
 * Lets the user view and change five streaming settings kept as strings in DataBaseHelper rows 1
 * to 5: an HTML5 flag (row 1), turbo mode (2), the port (3), a USB2 flag (4) and back mirroring
 * (5). onCreate reads each row once into a String field and sets the matching Switch or label from
 * it. After that the field, not the database, decides each toggle. Clicking a row or its switch
 * flips the field, writes it back with updateData and re-syncs the switch, while the port is
 * edited in a dialog that saves and relabels on OK.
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
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class StreamingPrefActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened once in onCreate and shared by all the setters and the port dialog.
     */
    DataBaseHelper db;
    /**
     * Cached copies of the stored strings; each setter reads its own to decide the next value.
     */
    String dbPortText, turboSwitch, usb2Switch, back_mirrorSwitch;
    TextView portText;
    LinearLayout back_mirror, usb2, turbo_mode, changeport, enable_html5;
    Switch enable_html5_switch, turbo_mode_switch, usb2_switch, back_mirror_switch;
    EditText portNo;
    Button ok, cancel;
    String htmlSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(StreamingPrefActivity.this);
        AddOptimization.loadADAudiounce();

        setContentView(R.layout.activity_streaming_pref);
        // Runs after setContentView because it looks up adViewContainer in the inflated layout;
        // its exceptions are swallowed.
        BannerAdd();

        db = new DataBaseHelper(StreamingPrefActivity.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Streaming preferences");
        // Row 3 holds the port as text; it is shown as stored, with no parsing.
        dbPortText = db.getData(3);
        portText = (TextView) findViewById(R.id.portText);
        portText.setText("Streaming port: " + dbPortText);

        changeport = (LinearLayout) findViewById(R.id.changeport);
        changeport.setOnClickListener(this);

        enable_html5_switch = (Switch) findViewById(R.id.enable_html5_switch);
        htmlSwitch = db.getData(1);
        // parseBoolean gives true only for "true" in any letter case, so a missing or other value
        // shows the switch off.
        enable_html5_switch.setChecked(Boolean.parseBoolean(htmlSwitch));
        enable_html5 = (LinearLayout) findViewById(R.id.enable_html5);
        // Both the row and its switch get this listener, so tapping either one toggles the same
        // setting.
        enable_html5.setOnClickListener(this);
        enable_html5_switch.setOnClickListener(this);

        turbo_mode_switch = (Switch) findViewById(R.id.turbo_mode_switch);
        turboSwitch = db.getData(2);
        turbo_mode_switch.setChecked(Boolean.parseBoolean(turboSwitch));
        turbo_mode = (LinearLayout) findViewById(R.id.turbo_mode);
        turbo_mode.setOnClickListener(this);
        turbo_mode_switch.setOnClickListener(this);

        usb2_switch = (Switch) findViewById(R.id.usb2_switch);
        usb2Switch = db.getData(4);
        usb2_switch.setChecked(Boolean.parseBoolean(usb2Switch));
        usb2 = (LinearLayout) findViewById(R.id.usb2);
        usb2.setOnClickListener(this);
        usb2_switch.setOnClickListener(this);

        back_mirror_switch = (Switch) findViewById(R.id.back_mirror_switch);
        back_mirrorSwitch = db.getData(5);
        back_mirror_switch.setChecked(Boolean.parseBoolean(back_mirrorSwitch));
        back_mirror = (LinearLayout) findViewById(R.id.back_mirror);
        back_mirror.setOnClickListener(this);
        back_mirror_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row id and its switch id map to the same method; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.enable_html5_switch:
                setHtml5Switch();
                break;
            case R.id.enable_html5:
                setHtml5Switch();
                break;
            case R.id.changeport:
                openPortDialog();
                break;
            case R.id.turbo_mode_switch:
                setTurboSwitch();
                break;
            case R.id.turbo_mode:
                setTurboSwitch();
                break;
            case R.id.usb2_switch:
                setUSB2Switch();
                break;
            case R.id.usb2:
                setUSB2Switch();
                break;
            case R.id.back_mirror_switch:
                setBackMirrorSwitch();
                break;
            case R.id.back_mirror:
                setBackMirrorSwitch();
                break;
        }
    }

    /**
     * Builds a fresh untitled dialog on each call and prefills the field with the cached port,
     * which holds the last value saved here.
     */
    public void openPortDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.port_dialog);

        portNo = (EditText) dialog.findViewById(R.id.portNo);
        portNo.setText(dbPortText);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever text is in the field, for example "8080", is stored as is; the cached
                // value and the label then follow it, so a reopened dialog shows the new port.
                dbPortText = String.valueOf(portNo.getText());
                db.updateData("Strem_3", dbPortText, 3);
                portText.setText("Streaming port: " + dbPortText);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without touching the database or the label.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Only the exact string "false" turns into "true"; "true", any other text or null turns into
     * "false". The new value is written to row 1 under key Strem_1, then the switch is set from
     * it, which also overrides the switch's own flip if the two disagree.
     */
    public void setHtml5Switch() {
        if ("false".equals(htmlSwitch)) {
            htmlSwitch = "true";
        } else {
            htmlSwitch = "false";
        }
        db.updateData("Strem_1", htmlSwitch, 1);
        enable_html5_switch.setChecked(Boolean.parseBoolean(htmlSwitch));
    }

    /**
     * Same toggle rule as setHtml5Switch, applied to row 2 under key Strem_2.
     */
    public void setTurboSwitch() {
        if ("false".equals(turboSwitch)) {
            turboSwitch = "true";
        } else {
            turboSwitch = "false";
        }
        db.updateData("Strem_2", turboSwitch, 2);
        turbo_mode_switch.setChecked(Boolean.parseBoolean(turboSwitch));
    }

    /**
     * Same toggle rule, on row 4 under key Strem_4.
     */
    public void setUSB2Switch() {
        if ("false".equals(usb2Switch)) {
            usb2Switch = "true";
        } else {
            usb2Switch = "false";
        }
        db.updateData("Strem_4", usb2Switch, 4);
        usb2_switch.setChecked(Boolean.parseBoolean(usb2Switch));
    }

    /**
     * Same toggle rule, on row 5 under key Strem_5.
     */
    public void setBackMirrorSwitch() {
        if ("false".equals(back_mirrorSwitch)) {
            back_mirrorSwitch = "true";
        } else {
            back_mirrorSwitch = "false";
        }
        db.updateData("Strem_5", back_mirrorSwitch, 5);
        back_mirror_switch.setChecked(Boolean.parseBoolean(back_mirrorSwitch));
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
