package com.qualeren.screenmirroring.Utils;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Large native ad shared by the screens: a Facebook native ad shown in the screen's BannerContainer
 * once it has loaded. The frame stays empty when nothing loads.
 */
public class LargeNativeAdsOptimization {

    public static void NativeBannerAdd(final Activity activity, final FrameLayout frameLayout) {
        final NativeAd nativeAd = new NativeAd(activity, CommonUtilities.FB_NATIVE_KEY);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Native Add Error: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                frameLayout.removeAllViews();
                frameLayout.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }
}
