/* Stand-in for the Facebook SDK (ads and analytics are not rebuilt here): no network, nothing is sent. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** A native ad never loads here, so there is nothing to draw: an empty view. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
