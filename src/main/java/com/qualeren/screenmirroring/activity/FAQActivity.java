/*
 * Shows a FAQ page bundled in the app's assets inside a WebView, under a toolbar with a back arrow
 * and a banner ad. onCreate starts the ad SDKs first, then inflates the layout, adds the banner
 * and loads the page; the home arrow behaves as a back press.
 */
package com.qualeren.screenmirroring.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;

public class FAQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, CommonUtilities.startAppKey, true);

        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(this);

        AddOptimization.loadADAudiounce();

        setContentView(R.layout.activity_faq);


        // Must follow setContentView because the banner helper looks up adViewContainer in this
        // layout.
        BannerAdd();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("FAQ");

        WebView mWebView = (WebView) findViewById(R.id.privacypolicy);

        mWebView.loadUrl("file:///android_asset/faq.htm");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Consumes the home arrow by returning true after going back.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void BannerAdd() {

        // Ad failures are swallowed so the FAQ page still loads.
        try {

            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

            BannerAdsOptimization.BannerAdd(FAQActivity.this, BannerContainer);


        } catch (Exception e) {


        }
    }
}
