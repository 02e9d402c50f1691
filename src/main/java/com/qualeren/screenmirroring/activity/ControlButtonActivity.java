/*
 * Shows and edits three control-button settings kept in DataBaseHelper rows 21 to 23: an on/off
 * flag, a transparency percentage and a favorite screen position, all stored as strings. onCreate
 * starts the ad SDKs, reads each row once into dbcontrol, dbseek and dbcontrollocation, and fills
 * the switch, seek bar and labels from them. Later edits update the field, write the same row back
 * and refresh the view, so each field stays the in-memory copy of its row. The location is picked
 * in a modal dialog whose radio labels are the stored values. MainActivity.checkdb seeds these
 * rows with false, 40 and Left.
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
import android.widget.Switch;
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

public class ControlButtonActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout control_btn;
    LinearLayout control_location;
    Switch control_btn_switch;
    SeekBar control_btn_seek;
    /**
     * In-memory copies of rows 21, 22 and 23; read in onCreate and rewritten by the handlers just
     * before each database update.
     */
    String dbcontrol,dbcontrollocation,dbseek;
    DataBaseHelper db;
RadioGroup location_grp;
    RadioButton radio1,radio2,radio3,radio4,radio5,radio6,radio7,radio8;
TextView seek_text,control_locationtext;
    Button cancel;
    FrameLayout frameLayout;
    /**
     * Parsed transparency; stays 0 when row 22 does not parse as an integer.
     */
    int seek;
    AdEventListener adlistener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Here the ad SDK setup runs before setContentView; BannerAdd still comes after the layout
        // is inflated because it needs adViewContainer.
        StartAppSDK.init(this,CommonUtilities.startAppKey,true);

        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(this);

        AddOptimization.loadADAudiounce();
        setContentView(R.layout.activity_control_button);

        BannerAdd();

        // The helper must exist before the getData calls below; every read and write on this
        // screen goes through this one instance.
        db = new DataBaseHelper(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Control button");
         control_btn=(LinearLayout)findViewById(R.id.control_btn);
         control_btn_switch=(Switch)findViewById(R.id.control_btn_switch);
         dbcontrol=db.getData(21);
        // Boolean.parseBoolean yields true only for "true" ignoring case, so a missing or
        // unexpected value shows the switch off.
        control_btn_switch.setChecked(Boolean.parseBoolean(dbcontrol));
        control_btn.setOnClickListener(this);
        // The row and the switch share one handler, so tapping either toggles the stored flag.
        control_btn_switch.setOnClickListener(this);

        control_btn_seek=(SeekBar)findViewById(R.id.control_btn_seek);
        dbseek=db.getData(22);
        seek_text=(TextView)findViewById(R.id.seek_text);
        // If row 22 is not a number the exception is logged and seek keeps 0, while the label
        // below still prints the raw stored string.
        try {
            seek = Integer.parseInt(dbseek);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Progress is set before the change listener is attached, so restoring the saved value
        // does not trigger a database write.
        control_btn_seek.setProgress(seek); // set seek bar to the index
        seek_text.setText("Transparency: "+dbseek+" %");
        control_btn_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

              // Fires on every progress step, whether dragged or set in code, so each step is
              // saved at once.
              changeSeekBar(progress);
            }
        });




        // Read before the label and the dialog use it; openLocationDialog compares against this
        // value to preselect a radio.
        dbcontrollocation=db.getData(23);
         control_location=(LinearLayout)findViewById(R.id.control_location);
        control_locationtext=(TextView)findViewById(R.id.control_locationtext);
        control_locationtext.setText("Favorite location: "+dbcontrollocation);
        control_location.setOnClickListener(this);


        frameLayout =  (FrameLayout) findViewById(R.id.BannerContainer);
        try {

            // Native ad errors are logged and otherwise ignored so the settings stay usable.
            LargeNativeAdsOptimization.NativeBannerAdd(ControlButtonActivity.this,  frameLayout);
        } catch (Exception e) {
           e.printStackTrace();
        }


    }

    /**
     * Turns the progress into its string form, stores it in row 22 under key Button_2 and
     * refreshes the label; for example progress 55 saves "55" and shows Transparency: 55 %.
     */
    public void changeSeekBar(int progress)
    {
        dbseek=String.valueOf(progress);
        db.updateData("Button_2",dbseek,22);
        seek_text.setText("Transparency: "+dbseek+" %");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow is treated as a back press and consumed by returning true.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Tapping the Switch flips its own checked state first; setControlSwitch then
            // overwrites it from the toggled stored value, so the view ends up matching row 21.
            case R.id.control_btn_switch:
                setControlSwitch();
                break;
            case R.id.control_btn:
                setControlSwitch();
                break;
            case R.id.control_location:
                openLocationDialog();
                break;
        }

    }

    /**
     * A new dialog and new radio references are created on each call; the eight radio fields point
     * at the buttons of the latest dialog.
     */
    public void openLocationDialog()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_dialog);

        location_grp = (RadioGroup)dialog.findViewById(R.id.location_grp);

        radio1 = (RadioButton)dialog.findViewById(R.id.location_grp1);
        radio2 = (RadioButton)dialog.findViewById(R.id.location_grp2);
        radio3 = (RadioButton)dialog.findViewById(R.id.location_grp3);
        radio4 = (RadioButton)dialog.findViewById(R.id.location_grp4);
        radio5 = (RadioButton)dialog.findViewById(R.id.location_grp5);
        radio6 = (RadioButton)dialog.findViewById(R.id.location_grp6);
        radio7 = (RadioButton)dialog.findViewById(R.id.location_grp7);
        radio8 = (RadioButton)dialog.findViewById(R.id.location_grp8);


        // Preselects the radio whose label matches the saved location, ignoring case; radio1 to
        // radio8 stand for Bottom left, Left, Top left, Top, Top right, Right, Bottom right and
        // Bottom. A value matching none leaves every radio unchecked. These checks run before the
        // change listener is attached, so preselection does not save or close the dialog.
        if(dbcontrollocation.equalsIgnoreCase("Bottom left"))
        {
            radio1.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Left"))
        {
            radio2.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Top left"))
        {
            radio3.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Top"))
        {
            radio4.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Top right"))
        {
            radio5.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Right"))
        {
            radio6.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Bottom right"))
        {
            radio7.setChecked(true);
        }
        else if(dbcontrollocation.equalsIgnoreCase("Bottom"))
        {
            radio8.setChecked(true);
        }


        cancel = (Button)dialog.findViewById(R.id.cancel);

// if cancel button is clicked, close the custom dialog
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        // Picking any radio saves and closes at once; there is no separate confirm step.
        location_grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                      public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                          // This will get the radiobutton that has changed in its check state
                                                          int selectedId = 0;
                                                          // Each listed case copies the group's checked id,
                                                          // which equals checkedId; an id outside the eight
                                                          // cases leaves selectedId at 0.
                                                          switch (checkedId) {
                                                              case R.id.location_grp1:
                                                                selectedId = location_grp.getCheckedRadioButtonId();

                                                                  break;
                                                              case R.id.location_grp2:

                                                            selectedId = location_grp.getCheckedRadioButtonId();

                                                                  break;
                                                              case R.id.location_grp3:

                                                            selectedId = location_grp.getCheckedRadioButtonId();

                                                                  break;
                                                              case R.id.location_grp4:

                                                            selectedId = location_grp.getCheckedRadioButtonId();

                                                                  break;
                                                              case R.id.location_grp5:
                                                                selectedId = location_grp.getCheckedRadioButtonId();
                                                                  break;
                                                              case R.id.location_grp6:

                                                            selectedId = location_grp.getCheckedRadioButtonId();
                                                                  break;
                                                              case R.id.location_grp7:
                                                                  selectedId = location_grp.getCheckedRadioButtonId();
                                                                  break;
                                                              case R.id.location_grp8:

                                                            selectedId = location_grp.getCheckedRadioButtonId();
                                                                  break;
                                                          }

                                                          // Store the chosen location, show it and dismiss the dialog.


                                                          RadioButton radioButton = (RadioButton)dialog.findViewById(selectedId);
                                                          // The stored value is the radio's displayed text, so
                                                          // the layout labels must keep matching the strings
                                                          // compared above or the saved choice will not be
                                                          // preselected next time.
                                                          dbcontrollocation= (String) radioButton.getText();
                                                          // Writes row 23 under key Button_3 before updating
                                                          // the label, keeping field, row and text in step.
                                                          db.updateData("Button_3",dbcontrollocation,23);
                                                          control_locationtext.setText("Favorite location: "+dbcontrollocation);
                                                          dialog.dismiss();
                                                      }
                                                  }

        );

        // Non-cancelable: back and outside taps do nothing, so the dialog closes only through the
        // cancel button or a selection.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void setControlSwitch()
    {
        // Only the exact string "false" becomes "true"; any other value, including "true" or null,
        // becomes "false". So a stored "TRUE" shows checked on load, but the first tap writes
        // "false".
        if("false".equals(dbcontrol))
        {
            dbcontrol="true";
        }
        else
        {
            dbcontrol="false";
        }
        // Saves under key Button_1 in row 21, then syncs the switch from the new value.
        db.updateData("Button_1",dbcontrol,21);
        control_btn_switch.setChecked(Boolean.parseBoolean(dbcontrol));
    }

    private void BannerAdd() {

        // Errors from the banner lookup or helper are ignored so a missing ad slot cannot stop the
        // screen from opening.
        try {

            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

            BannerAdsOptimization.BannerAdd(ControlButtonActivity.this, BannerContainer);

        } catch (Exception e) {


        }
    }
}
