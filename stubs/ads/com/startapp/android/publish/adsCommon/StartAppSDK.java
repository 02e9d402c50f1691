/* Stand-in for the StartApp SDK (ads are not rebuilt here): no network, nothing is shown. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
