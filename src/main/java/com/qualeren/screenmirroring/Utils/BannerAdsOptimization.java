package com.qualeren.screenmirroring.Utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Banner ad shared by the screens: an AdMob banner put into the screen's adViewContainer.
 */
public class BannerAdsOptimization {

    public static void BannerAdd(Activity activity, RelativeLayout BannerContainer) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(CommonUtilities.AM_BANNER);
        BannerContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build());
    }
}
