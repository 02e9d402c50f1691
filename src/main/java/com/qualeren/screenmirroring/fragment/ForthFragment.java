package com.qualeren.screenmirroring.fragment;

/**
 * Chromecast / UPnP mode, shown by FirstFragment's code.
 */
public class ForthFragment extends FirstFragment {
    public ForthFragment() {
        mode = "Chromecast / UPnP";
        scheme = "http";
    }
}
