package com.qualeren.screenmirroring.fragment;

/**
 * RTSP mode, shown by FirstFragment's code.
 */
public class SecondFragment extends FirstFragment {
    public SecondFragment() {
        mode = "RTSP";
        scheme = "rtsp";
    }
}
