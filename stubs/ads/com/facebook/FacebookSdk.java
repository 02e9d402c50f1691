/* Stand-in for the Facebook SDK (ads and analytics are not rebuilt here): no network, nothing is sent. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
