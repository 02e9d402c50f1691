/*
 * Shows the privacy policy from an HTML file bundled in the app's assets, in a WebView under a
 * toolbar with an up arrow. As on the other screens, onCreate first starts the ad and analytics
 * SDKs and fills the banner container.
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

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        new AddOptimization(PrivacyPolicyActivity.this);
        AddOptimization.loadADAudiounce();

        // The layout has to be in place before BannerAdd and the findViewById calls below look up
        // their views.
        setContentView(R.layout.activity_privacy_policy);
        BannerAdd();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Privacy policy");

        WebView mWebView = (WebView) findViewById(R.id.privacypolicy);
        mWebView.loadUrl("file:///android_asset/privacypolicy.htm");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled as back and finishes this screen.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Errors while placing the banner are dropped so the policy page still shows.
     */
    private void BannerAdd() {
        //Banner Add
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(PrivacyPolicyActivity.this, BannerContainer);
        } catch (Exception e) {
        }
    }
}
