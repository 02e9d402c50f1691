package com.qualeren.screenmirroring.fragment;

/**
 * TCP mode, shown by FirstFragment's code.
 */
public class ThirdFragment extends FirstFragment {
    public ThirdFragment() {
        mode = "TCP";
        scheme = "tcp";
    }
}
