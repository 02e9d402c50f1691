/*
 * Shows a steps screen under a toolbar with an up arrow and fills two ad slots: a banner in the
 * adViewContainer RelativeLayout and a large native ad in the BannerContainer FrameLayout.
 * onCreate starts the StartApp and Facebook SDKs, inflates the layout, and only then places both
 * ads. A failure in either ad call is caught, so the screen still opens.
 */
package com.qualeren.screenmirroring.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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

public class StepsActivity extends AppCompatActivity {
    AdEventListener adlistener;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey,true);
        setContentView(R.layout.activity_steps);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(StepsActivity.this);
        AddOptimization.loadADAudiounce();

        // Must run after setContentView because BannerAdd looks up its container in the inflated
        // layout.
        BannerAdd();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Relies on setSupportActionBar having installed the toolbar; the up arrow enabled here is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Steps");


        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);

        try {
            LargeNativeAdsOptimization.NativeBannerAdd(this, frameLayout);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button and finishes this screen.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }}
    private void BannerAdd() {
        try {
            // Any exception from the lookup or the ad call is caught and dropped, so the banner
            // slot just stays empty.
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this, BannerContainer);
        } catch (Exception e)  {
        }
    }
}
