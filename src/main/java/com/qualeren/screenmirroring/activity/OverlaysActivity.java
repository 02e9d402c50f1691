/*
 * Shows and edits the stored overlay type setting. onCreate reads the value from row 20 through
 * DataBaseHelper and shows it. Tapping the overlay row opens a dialog of three radio buttons, with
 * the one matching that value already checked. Choosing a button writes its label back to row 20,
 * refreshes the text and closes the dialog, so the label text itself is the stored value. The
 * screen text and the dialog's preselection both read the shared dboverlay field.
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
import com.qualeren.screenmirroring.database.DataBaseHelper;

public class OverlaysActivity extends AppCompatActivity implements View.OnClickListener {
    RadioGroup overlay_grp;
    RadioButton radio1, radio2, radio3;
    Button cancel;
    LinearLayout overlay_type;
    TextView overlatText;
    /**
     * Current overlay type as text: loaded from the database in onCreate and replaced on each
     * choice, so a reopened dialog checks the newest value.
     */
    String dboverlay;
    DataBaseHelper db;
    AdEventListener adlistener;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(OverlaysActivity.this);
        AddOptimization.loadADAudiounce();

        // The layout is set after SDK start-up but before any findViewById, which returns null
        // until then.
        setContentView(R.layout.activity_overlays);
        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
        BannerAdd();

        db = new DataBaseHelper(this);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Edit overlays");

        // Row 20 holds the overlay setting; the dialog listener writes the same index, so the two
        // must change together.
        dboverlay = db.getData(20);

        overlatText = (TextView) findViewById(R.id.overlatText);
        overlay_type=(LinearLayout)findViewById (R.id.overlay_type);

        overlatText.setText("Overlay type: " + dboverlay);

        overlay_type.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.overlay_type:
                setOverlayDialog();
                break;
        }
    }

    /**
     * Each tap builds a new Dialog and new view references; the radio fields are overwritten every
     * time and point only into the current dialog.
     */
    public void setOverlayDialog() {
        final Dialog dialog = new Dialog(OverlaysActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.overlay_dialog);
        overlay_grp = (RadioGroup) dialog.findViewById(R.id.overlay_grp);

        radio1 = (RadioButton) dialog.findViewById(R.id.overlay_grp1);
        radio2 = (RadioButton) dialog.findViewById(R.id.overlay_grp2);
        radio3 = (RadioButton) dialog.findViewById(R.id.overlay_grp3);

        // The stored text is compared, ignoring case, with three fixed labels that must match the
        // radio buttons' texts, since a choice saves that text; a value matching none leaves all
        // three unchecked.
        if (dboverlay.equalsIgnoreCase("None")) {
            radio1.setChecked(true);
        }else if (dboverlay.equalsIgnoreCase("Image or animated GIF")){
            radio2.setChecked(true);
        }else if (dboverlay.equalsIgnoreCase("Web")){
            radio3.setChecked(true);
        }


        // Cancel only closes the dialog; nothing is written.
        cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The listener is attached after the preselection above, so those setChecked calls neither
        // save nor dismiss; only a user's change reaches this code.
        overlay_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For the three known ids, selectedId becomes the checked button's id, so tapping
                // overlay_grp3 gives back that button; any other id leaves it at 0.
                int selectedId = 0;
                switch (checkedId) {
                    case R.id.overlay_grp1:
                        selectedId = overlay_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.overlay_grp2:
                        selectedId = overlay_grp.getCheckedRadioButtonId();
                        break;
                    case R.id.overlay_grp3:
                        selectedId = overlay_grp.getCheckedRadioButtonId();
                        break;
                }

                RadioButton rb = (RadioButton) dialog.findViewById(selectedId);
                // The button's label, cast to String, becomes the new value; it goes to updateData
                // with Oberlay_1 and row 20, is shown on screen, and the dialog closes in the same
                // step.
                dboverlay = (String) rb.getText();
                db.updateData("Oberlay_1", dboverlay, 20);
                overlatText.setText("Overlay type: " + dboverlay);
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Places a banner in adViewContainer; exceptions are dropped so the settings screen still
     * works.
     */
    private void BannerAdd() {
        //Banner Add
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(OverlaysActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }
}
