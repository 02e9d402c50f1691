/*
 * Reports whether the device has a connected network, using the ConnectivityManager of the context
 * it was built with.
 */
package com.qualeren.screenmirroring.exit.services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which gives false here.
        return info != null && info.isConnected();
    }
}
