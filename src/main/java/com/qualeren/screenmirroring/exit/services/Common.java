package com.qualeren.screenmirroring.exit.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The more-apps list and the apps server it comes from.
 */
public class Common {
    /**
     * Base URL of the apps server: the list is apps.json under it, icons and banners are file names
     * under it, and taps are reported to download?package=. It points at this machine, where the
     * stand-in server in stubs/apps-server listens.
     */
    public static String PreviewURL = "http://localhost:8090/";
    public static ArrayList<CommonAllApp> commonAllAppsArrayList = new ArrayList<>();

    /**
     * Opens the app's store page.
     */
    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /**
     * Reports a tap on the app to the apps server, off the main thread.
     */
    public static void getDataSetDown(Context context, final String packageName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    read(PreviewURL + "download?package=" + URLEncoder.encode(packageName, "UTF-8"));
                } catch (IOException e) {
                    Log.e("Common", "Tap not reported: " + e);
                }
            }
        }).start();
    }

    /**
     * GETs the URL and returns the body; call it off the main thread.
     */
    static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
