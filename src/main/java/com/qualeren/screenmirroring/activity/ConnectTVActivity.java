/*
 * Collects a TV's name, model and screen size on a form and, once the name and size fields are
 * filled, opens SearchTVActivity; the typed values are not put into the Intent. onCreate starts
 * the StartApp and Facebook SDKs and the app's ad helpers, inflates the layout, then wires the
 * toolbar, the Next card and two ad slots. The toolbar's home arrow goes back like the system back
 * key.
 */
package com.qualeren.screenmirroring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

public class ConnectTVActivity extends AppCompatActivity {

    private TextInputEditText input_name, input_model, input_inch;
    FrameLayout frameLayout;
    AdEventListener adlistener;
    CardView next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the StartApp SDK ahead of the banner and native ad helpers that onCreate calls
        // further down.
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);

        setContentView(R.layout.connecttv);
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(this);

        AddOptimization.loadADAudiounce();

        // Called after setContentView because BannerAdd looks up adViewContainer in the inflated
        // layout.
        BannerAdd();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Screen Stream Mirroring");

        input_name = (TextInputEditText) findViewById(R.id.input_name);
        input_model = (TextInputEditText) findViewById(R.id.input_model);
        input_inch = (TextInputEditText) findViewById(R.id.input_inch);

        next = (CardView) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Checks run in field order and stop at the first empty one: with the name filled
                // but the size empty, focus moves to input_inch and nothing starts. The model
                // field is never checked, and text of only spaces counts as filled because only
                // the exact empty string fails.
                if (input_name.getText().toString().equals("")) {
                    input_name.requestFocus();
                } else if (input_inch.getText().toString().equals("")) {
                    input_inch.requestFocus();
                } else {
                    startActivity(new Intent(ConnectTVActivity.this, SearchTVActivity.class));
                }
            }
        });

        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
        // Native ad failures are caught and logged so they cannot abort onCreate after the form is
        // already set up.
        try {

            LargeNativeAdsOptimization.NativeBannerAdd(ConnectTVActivity.this, frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow is handled as a plain back press and consumed by returning true.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void BannerAdd() {

        // Any exception from the lookup or the banner helper is dropped silently, leaving the
        // container empty rather than stopping the screen from opening.
        try {

            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

            BannerAdsOptimization.BannerAdd(ConnectTVActivity.this, BannerContainer);

        } catch (Exception e) {


        }
    }
}
