/* Stand-in for the StartApp SDK (ads are not rebuilt here): no network, nothing is shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    /** No ad network here: nothing to show. */
    public static void showAd(Context context) {
    }
}
