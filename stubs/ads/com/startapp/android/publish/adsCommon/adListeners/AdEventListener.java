/* Stand-in for the StartApp SDK (ads are not rebuilt here): no network, nothing is shown. */
package com.startapp.android.publish.adsCommon.adListeners;

public interface AdEventListener {
}
