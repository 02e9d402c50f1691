/* Stand-in for the Facebook SDK (ads and analytics are not rebuilt here): no network, nothing is sent. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
