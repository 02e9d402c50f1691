/*
 * Presents a TV search screen: a progress bar runs for five seconds, then a connect card takes its
 * place. Tapping the card turns Wi-Fi on if needed. It then tries the system wireless display
 * screen, a vendor picker and the cast settings in turn, and shows a toast when none opens. Banner
 * and native ads are loaded around the content. A helper can show a progress dialog that the user
 * cannot cancel.
 */
package com.qualeren.screenmirroring.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class SearchTVActivity extends AppCompatActivity {
    CardView connect;
    ProgressBar progressBar;
    TextView txterror;
    WifiManager wifi;
    AdEventListener adlistener;
    FrameLayout frameLayout;
    /**
     * Assigned only by ProgressDialog; null until that method runs.
     */
    SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.searchtv);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(SearchTVActivity.this);
        AddOptimization.loadADAudiounce();

        // Called after setContentView so adViewContainer can be found.
        BannerAdd();


        connect = (CardView) findViewById(R.id.connect);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        txterror = (TextView) findViewById(R.id.txterror);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Searching TV");

        // Show the connect option after a short simulated search
        Handler handler = new Handler();
        // 5000 ms after creation this Handler, bound to the main thread's looper, swaps the
        // progress bar for the connect card and hides the error text; the card's click listener is
        // set right away below, apart from this delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                connect.setVisibility(View.VISIBLE);
                txterror.setVisibility(View.GONE);
            }
        }, 5000);

        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enablingWiFiDisplay();
            }
        });

        // The native ad goes into BannerContainer; a failure is printed and the screen carries on.
        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);

        try {
            LargeNativeAdsOptimization.NativeBannerAdd(SearchTVActivity.this, frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ProgressDialog() {
        // Builds a progress dialog that back and outside touches cannot close, so only code
        // holding pDialog can dismiss it; each call replaces the earlier reference.
        pDialog = new SweetAlertDialog(SearchTVActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Please wait for moment\nWe are finding your TV");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * If Wi-Fi is off it is switched on and wifidisplay runs at once, without waiting for the
     * radio to come up.
     */
    public void enablingWiFiDisplay() {
        wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifi.isWifiEnabled()) {
            wifidisplay();
        } else {
            wifi.setWifiEnabled(true);
            wifidisplay();
        }

    }

    public void wifidisplay() {
        // Try the wireless display settings, then the Samsung picker, then the cast settings
        try {
            // Only ActivityNotFoundException moves on to the fallbacks below; any other exception
            // leaves the method.
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // A package not installed gives a null launch intent; starting it, or any other
                // error, is caught below and leads to the cast settings.
                startActivity(getPackageManager()
                        .getLaunchIntentForPackage(
                                "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (Exception e2) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception ex) {
                    // Shown only when all three screens fail to open.
                    Toast.makeText(getApplicationContext(), "Device not supported",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled as back, finishing this screen.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Places a banner in adViewContainer; exceptions are dropped so the search screen still runs.
     */
    private void BannerAdd() {
        //Banner Add
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(SearchTVActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }
}
