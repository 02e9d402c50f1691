package com.qualeren.screenmirroring.Utils;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.qualeren.screenmirroring.exit.services.Common;

/**
 * Ad ids and links shared by every screen, and the rating dialog. The ids are placeholders: put the
 * real ones from each ad network's console here.
 */
public class CommonUtilities {
    public static final String startAppKey = "000000000";
    public static final String TestDeviceFB = "TEST_DEVICE_HASH";
    public static final String TestDeviceID = "TEST_DEVICE_ID";
    public static final String BG_Intertitial_KEY = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_NATIVE_KEY = "FB_NATIVE_PLACEMENT_ID";
    public static final String AM_INTERTITIAL = "ca-app-pub-0000000000000000/0000000000";
    public static final String AM_BANNER = "ca-app-pub-0000000000000000/0000000001";
    public static final String MORE_APPS = "https://play.google.com/store/apps/developer?id=DEVELOPER_NAME";

    /**
     * Asks the user to rate the app: Rate opens its store page, Exit finishes the calling screen.
     */
    public static void ratingDialog(final Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Rate this app")
                .setContentText("If you like this app, please take a moment to rate it.")
                .setConfirmText("Rate")
                .setCancelText("Exit")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Common.getApp(activity, activity.getPackageName());
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
