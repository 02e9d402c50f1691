package com.qualeren.screenmirroring.fragment;

/**
 * Custom RTMP mode, shown by FirstFragment's code.
 */
public class SixFragment extends FirstFragment {
    public SixFragment() {
        mode = "RTMP stream (custom)";
        scheme = "rtmp";
    }
}
