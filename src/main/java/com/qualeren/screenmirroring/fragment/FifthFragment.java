package com.qualeren.screenmirroring.fragment;

/**
 * Miracast mode, shown by FirstFragment's code.
 */
public class FifthFragment extends FirstFragment {
    public FifthFragment() {
        mode = "Miracast";
        scheme = null;
    }
}
