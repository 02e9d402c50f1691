/* Stand-in for the Facebook SDK (ads and analytics are not rebuilt here): no network, nothing is sent. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
