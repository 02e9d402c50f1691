/*
 * Offers one button that tries to open the system's wireless display screen so the device can
 * mirror to a Miracast receiver. A tap turns Wi-Fi on if needed, then tries three settings targets
 * in turn. If none opens, a toast is shown. onCreate starts the ads and analytics, and the
 * toolbar's up arrow acts as back.
 */
package com.qualeren.screenmirroring.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;

public class MiracastActivity extends AppCompatActivity {
    Button castopen;
    public static NativeAd nativeAd;
    WifiManager wifi;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.activity_miracast);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(MiracastActivity.this);
        AddOptimization.loadADAudiounce();

        BannerAdd();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Miracast");

        castopen = (Button) findViewById(R.id.castopen);

        castopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enablingWiFiDisplay();
            }
        });

    }

    /**
     * The Wi-Fi service comes from the application context; if Wi-Fi is off it is switched on and
     * wifidisplay is called at once, without waiting for the radio to report it is enabled.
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
            // Only ActivityNotFoundException leads to the fallbacks; any other exception from this
            // launch leaves the method.
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // getLaunchIntentForPackage gives null when that package is absent; the broad
                // catch turns that failed start, or any other error here, into the next fallback.
                startActivity(getPackageManager()
                        .getLaunchIntentForPackage(
                                "com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (Exception e2) {
                try {
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception ex) {
                    // Reached only after all three targets have failed.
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
                // Up is handled as back, finishing this screen and returning to the one that
                // opened it.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Fills adViewContainer with a banner; any exception, for example a missing container, is
     * dropped so the screen still opens.
     */
    private void BannerAdd() {
        //Banner Add
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(MiracastActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }

}
