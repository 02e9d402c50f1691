/*
 * Rotates full-screen interstitial ads across Facebook Audience Network, AdMob and StartApp using
 * one static flag, one static context and one live ad per network, all shared by every caller. An
 * instance must be constructed first, because that sets the context the loads use. Each show call
 * either starts a load and sets the flag, or shows a ready ad and clears it, so calls alternate.
 * Closing a Facebook or AdMob ad sets the flag and loads a fresh Facebook ad.
 */
package com.qualeren.screenmirroring.Utils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AddOptimization {
    /**
     * Drives the alternation. False means the next call starts a load; true means the next call
     * tries to show, or loads its own ad if none exists yet.
     */
    public static boolean AddLoadedFlag = false;
    /**
     * Static, so the activity that constructed an instance last supplies the context for every
     * later load and for the StartApp fallback.
     */
    static Context mContext;
    private static com.facebook.ads.InterstitialAd interstitialAd;
    private static com.google.android.gms.ads.InterstitialAd interstitial;

    public AddOptimization(Context mContext) {
        this.mContext = mContext;
    }

    public static void loadAM() {
        // If the flag is set but the AdMob ad is still loading, nothing happens and the flag stays
        // set, so the next call checks again.
        if (AddLoadedFlag && interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;

            }
        } else {
            AddLoadedFlag = true;
            loadAdMobInterstitialAd();
        }
    }

    public static void loadADAudiounce() {
        // Show order is the loaded Facebook ad, else the loaded AdMob ad, else StartApp, and only
        // the first two clear the flag. Example: with the flag false, the first call loads a
        // Facebook ad and sets the flag, the second call shows that ad and clears it, and the
        // third call loads again.
        if (AddLoadedFlag && interstitialAd != null) {
            try {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    AddLoadedFlag = false;
                } else {
                    if (interstitial.isLoaded()) {
                        try {
                            interstitial.show();
                            AddLoadedFlag = false;
                        } catch (Exception e) {

                        }
                    } else {
                        StartAppAd.showAd(mContext);
                    }

                }
            } catch (Exception e) {

            }
        } else {
            AddLoadedFlag = true;
            loadInterstitialAd();
        }
    }


    public static void loadInterstitialAd() {
        // Each call replaces the previous Facebook ad object.
        interstitialAd = new com.facebook.ads.InterstitialAd(mContext, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Setting the flag before reloading makes the next show call display this
                        // replacement.
                        AddLoadedFlag = true;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FB", "Add Error");
                        // A failure falls back to loading an AdMob ad for the show path, and the
                        // flag is left unchanged.
                        loadAdMobInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FB", "Add Loaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    public static void loadAdMobInterstitialAd() {
        try {
            interstitial = new com.google.android.gms.ads.InterstitialAd(mContext);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        try {
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing an AdMob ad refills with a Facebook ad and primes the flag.
                    AddLoadedFlag = true ;
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("AM", "Add Error");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {

        }
    }


    public static void displayInterstitial() {
        try {
            // Shows the AdMob ad if it is ready, without touching the flag, and any exception is
            // ignored.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {

        }
    }
}
