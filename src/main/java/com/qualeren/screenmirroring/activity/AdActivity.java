/*
 * Shows a screen whose only content is ads. On creation it starts the StartApp and Facebook SDKs,
 * registers itself as the interstitial rotation's context and advances that rotation one step. It
 * then fills a frame with a native ad and a container with a banner.
 */
package com.qualeren.screenmirroring.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class AdActivity extends AppCompatActivity {
    AdEventListener adlistener;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.activity_ad);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // Must come before loadADAudiounce so the rotation builds its ads with this activity.
        new AddOptimization(this);
        AddOptimization.loadADAudiounce();
        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
        // A native ad failure is logged, and the banner is still attempted.
        try {
            LargeNativeAdsOptimization.NativeBannerAdd(this,frameLayout);

        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the native ad, and any banner error is swallowed silently.
        BannerAdd();
    }
    private void BannerAdd() {
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this, BannerContainer);
        }catch (Exception e){

        }
    }
}
