/* Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): no network, nothing is sent. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never fills: it stays an empty view. */
public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
