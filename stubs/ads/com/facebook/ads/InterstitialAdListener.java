/* Stand-in for the Facebook SDK (ads and analytics are not rebuilt here): no network, nothing is sent. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
