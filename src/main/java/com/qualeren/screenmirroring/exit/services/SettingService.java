/*
 * A started service that fetches apps.json from Common.PreviewURL on a worker thread and parses
 * each array element into a CommonAllApp. It then posts the result to the main thread, which
 * replaces the shared list and stops the service.
 */
package com.qualeren.screenmirroring.exit.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the more-apps list from the apps server into Common.commonAllAppsArrayList, off the main
 * thread, then stops itself. A failed load keeps the list as it was.
 */
public class SettingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<CommonAllApp> apps = new ArrayList<>();
                try {
                    // Every failure lands in the catch below: a network error, a non-200 status,
                    // malformed JSON or a missing key.
                    JSONArray array = new JSONArray(Common.read(Common.PreviewURL + "apps.json"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject app = array.getJSONObject(i);
                        apps.add(new CommonAllApp(app.getString("app_name"), app.getString("package_name"),
                                app.getString("icon"), app.getString("promo_banner")));
                    }
                } catch (Exception e) {
                    Log.e("SettingService", "More apps not loaded: " + e);
                    // Entries parsed before the failure are dropped, so a partly read array is
                    // never published.
                    apps.clear();
                }
                // The shared list changes only on the main thread, where the screens read it. An
                // empty result leaves the previous list untouched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apps.size() > 0) {
                            Common.commonAllAppsArrayList.clear();
                            Common.commonAllAppsArrayList.addAll(apps);
                        }
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so an overlapping start keeps it alive until its own load ends.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // If the process is killed during a load, the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
