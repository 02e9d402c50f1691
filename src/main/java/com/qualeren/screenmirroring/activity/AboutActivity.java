/*
 * Shows an About screen with three tappable rows that open an info dialog, an email chooser and a
 * privacy policy screen, along with a native ad and a banner. On creation it starts the StartApp
 * and Facebook SDKs, hands itself to the shared interstitial rotation as its context and advances
 * that rotation by one step. As a result, opening this screen alternately loads and shows a
 * full-screen ad.
 */
package com.qualeren.screenmirroring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;
import com.qualeren.screenmirroring.Utils.LargeNativeAdsOptimization;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout about_dialog;
    LinearLayout help_mail;
    LinearLayout privacy;
    FrameLayout frameLayout;
    ImageView imgFreeApp;
    private NativeAdDetails nativeAd1 = null;
    AdEventListener adlistener;
    NativeAdPreferences nativePrefs;
    public static NativeAd nativeAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialised before the layout is set and before the rotation call, whose
        // fallback can show a StartApp ad.
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.activity_about);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // Constructing stores this activity as the static context, so it must come before
        // loadADAudiounce, which builds ads with that context.
        new AddOptimization(this);
        AddOptimization.loadADAudiounce();
        BannerAdd();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("About");

        about_dialog = (LinearLayout) findViewById(R.id.about_dialog);
        about_dialog.setOnClickListener(this);

        help_mail = (LinearLayout) findViewById(R.id.help_mail);
        help_mail.setOnClickListener(this);

        privacy = (LinearLayout) findViewById(R.id.privacy);
        privacy.setOnClickListener(this);

        frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
        // Native ad failures are printed and skipped so the screen still opens.
        try {
            LargeNativeAdsOptimization.NativeBannerAdd(this,frameLayout);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves like the back key and finishes this screen.
                super.onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; all three rows share this activity as their listener, and other
        // ids do nothing.
        switch (v.getId()) {
            case R.id.about_dialog:
                openDialog();
                break;

            case R.id.help_mail:
                sendMail();
                break;


            case R.id.privacy:
                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;


        }
    }

    public void sendMail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses; here it holds the single address from
        // resources.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.mailAddress)});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mailSubject));
        // The chooser lets the user pick any app that handles plain-text sends.
        startActivity(Intent.createChooser(i, "Send mail..."));
    }

    public void openDialog() {
        Dialog dialog = new Dialog(this);
        // Title removal must be requested before setContentView, because Android rejects window
        // features once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.about_dialog);
        dialog.show();
    }
    private void BannerAdd() {
        // Banner failures are ignored without logging, unlike the native ad above.
        try {
            RelativeLayout BannerContainer = (RelativeLayout)findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this,BannerContainer);
        }catch (Exception e){

        }
    }

}
