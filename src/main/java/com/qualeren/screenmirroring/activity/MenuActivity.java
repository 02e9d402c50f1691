/*
 * Serves as the main menu: eight cards, each opening its own screen, with banner and native ads
 * around them. On creation it starts the ad and analytics SDKs and then checks connectivity. When
 * online it wires the cards and fills the native ad container. When offline it hands over to
 * HomeActivity and finishes, leaving the cards unwired. The back button also goes to HomeActivity
 * instead of returning to whatever opened the menu. Two helpers build a share intent carrying the
 * launcher icon and open a store listing by package id.
 */
package com.qualeren.screenmirroring.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.qualeren.screenmirroring.HomeActivity;
import com.qualeren.screenmirroring.R;
import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.AppPrefs;
import com.qualeren.screenmirroring.Utils.BannerAdsOptimization;
import com.qualeren.screenmirroring.Utils.CommonUtilities;
import com.qualeren.screenmirroring.Utils.LargeNativeAdsOptimization;
import com.qualeren.screenmirroring.exit.services.ConnectionDetector;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    CardView steps, settings, about, preferences, streaming, faq, connecttv, miracast;
    /**
     * Holds the most recently created MenuActivity; it is assigned in onCreate and not cleared
     * anywhere in this class, so the reference can outlive the screen.
     */
    public static AppCompatActivity activity;
    AppPrefs objPref;
    CardView card_view_trending, card_view;
    ConnectionDetector cd;
    AdEventListener adlistener;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad and analytics SDKs are started on every creation of this screen, before any ad
        // view is requested further down.
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        setContentView(R.layout.activity_menu);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // The instance is built only for its effect with this activity and then dropped;
        // loadADAudiounce is called statically afterwards.
        new AddOptimization(MenuActivity.this);
        AddOptimization.loadADAudiounce();

        try {
            activity = this;
            objPref = new AppPrefs(this);
            cd = new ConnectionDetector(this);
            // Online: wire the cards and put a native ad in BannerContainer, where a failure is
            // only printed and the menu stays usable. Offline: open HomeActivity and finish, so no
            // card listener is ever set.
            if (cd.isConnectingToInternet()) {
                bindView();
                try {
                    frameLayout = (FrameLayout) findViewById(R.id.BannerContainer);
                    LargeNativeAdsOptimization.NativeBannerAdd(this, frameLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Intent i = new Intent(this, HomeActivity.class);
                startActivity(i);
                finish();
                // The slide animation is set right after startActivity and finish so it applies to
                // this transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs in both branches, including after finish() in the offline case; any exception
        // inside it is swallowed.
        BannerAdd();
    }

    private void BannerAdd() {
        // Banner Add
        try {
            RelativeLayout BannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            BannerAdsOptimization.BannerAdd(this, BannerContainer);
        } catch (Exception e) {
        }
    }

    /**
     * Has to run after setContentView, because findViewById returns null before the layout exists;
     * this activity is the one listener for all eight cards, and onClick tells them apart by view
     * id.
     */
    private void bindView() {

        steps = (CardView) findViewById(R.id.steps);
        settings = (CardView) findViewById(R.id.settings);
        about = (CardView) findViewById(R.id.about);
        preferences = (CardView) findViewById(R.id.preferences);
        faq = (CardView) findViewById(R.id.faq);
        connecttv = (CardView) findViewById(R.id.connecttv);
        streaming = (CardView) findViewById(R.id.streaming);
        miracast = (CardView) findViewById(R.id.miracast);

        steps.setOnClickListener(this);
        settings.setOnClickListener(this);
        about.setOnClickListener(this);
        preferences.setOnClickListener(this);
        faq.setOnClickListener(this);
        connecttv.setOnClickListener(this);
        streaming.setOnClickListener(this);
        miracast.setOnClickListener(this);
    }

    /**
     * Inserts the launcher icon into the shared image store through MediaStore.insertImage, turns
     * the returned string into a Uri and attaches it as EXTRA_STREAM beside the text; the chooser
     * lets the user pick the receiving app.
     */
    private void share() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(android.content.Intent.EXTRA_TEXT, R.string.app_name + " Created By :" + CommonUtilities.MORE_APPS);
        share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), null, null)));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    public void onClick(View view) {
        // Each card starts its screen on top of the menu without finishing it, so back from there
        // returns here; an id not listed falls through with no action.
        switch (view.getId()) {
            case R.id.steps:

                Intent i = new Intent(this, StepsActivity.class);
                startActivity(i);

                break;
            case R.id.settings:

                Intent i2 = new Intent(this, SettingsActivity.class);
                startActivity(i2);

                break;
            case R.id.about:

                Intent i3 = new Intent(this, AboutActivity.class);
                startActivity(i3);

                break;

            case R.id.preferences:

                Intent i4 = new Intent(this, StreamingPrefActivity.class);
                startActivity(i4);

                break;

            case R.id.faq:

                Intent i5 = new Intent(this, FAQActivity.class);
                startActivity(i5);

                break;
            case R.id.connecttv:

                Intent i6 = new Intent(this, ConnectTVActivity.class);
                startActivity(i6);

                break;

            case R.id.streaming:

                Intent i7 = new Intent(this, MainActivity.class);
                startActivity(i7);

                break;
            case R.id.miracast:

                Intent i8 = new Intent(this, MiracastActivity.class);
                startActivity(i8);

                break;

        }
    }

    public void getApp(String type) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + type));
        startActivity(viewIntent);
    }

    /**
     * Back does not pop the stack: it always opens a fresh HomeActivity and finishes the menu,
     * with the same slide as the offline redirect.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
