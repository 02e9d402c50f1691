/* Stand-in for the StartApp SDK (ads are not rebuilt here): no network, nothing is shown. */
package com.startapp.android.publish.ads.nativead;

public interface NativeAdDetails {
}
