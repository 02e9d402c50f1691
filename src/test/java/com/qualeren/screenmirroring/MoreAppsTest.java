/*
 * Checks the more-apps flow against a local AppsServer serving files from stubs/apps-server:
 * SettingService loads the app list into the static Common.commonAllAppsArrayList, and the exit
 * screen SettingActivity shows it in a grid and a list and reports taps to the server. Setup
 * points the static Common.PreviewURL at the server and teardown restores it and empties the list,
 * because both are static and would carry into the next test. load and awaitTaps poll every 10 ms
 * for at most 500 rounds, about five seconds, before asserting the result.
 */
package com.qualeren.screenmirroring;

import static com.qualeren.screenmirroring.Screens.idle;
import static com.qualeren.screenmirroring.Screens.next;
import static com.qualeren.screenmirroring.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import appsserver.AppsServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.qualeren.screenmirroring.exit.SettingActivity;
import com.qualeren.screenmirroring.exit.services.Common;
import com.qualeren.screenmirroring.exit.services.SettingService;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The more-apps list from the stand-in apps server, and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private AppsServer server;
    private String previewUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed and the port actually used is read back through port(), so the URL set
        // below follows whatever the server reports.
        server = new AppsServer(0, new File("stubs/apps-server"));
        // Kept so stopServer can put the static URL back.
        previewUrl = Common.PreviewURL;
        Common.PreviewURL = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        Common.PreviewURL = previewUrl;
        // Each test must start with an empty list, since load asserts exactly three entries.
        Common.commonAllAppsArrayList.clear();
    }

    @Test
    public void listLoadsAndTheExitScreenShowsItWithYes() throws Exception {
        // DefaultActivity must start HomeActivity; other tests open it first as the app's entry
        // screen before the exit screen.
        assertEquals(HomeActivity.class.getName(), next(open(DefaultActivity.class)));
        // The service stops itself once loading ends; load already waited for that.
        assertTrue(shadowOf(load()).isStoppedBySelf());
        // Index 1 is the second app from the server data, so order and fields both come through
        // from the server.
        assertEquals("Weather Today", Common.commonAllAppsArrayList.get(1).getAppName());
        assertEquals("weather_banner.png", Common.commonAllAppsArrayList.get(1).getPromoBanner());

        SettingActivity exit = openExit("Exit");
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ExitMenu).getVisibility());
        RecyclerView grid = exit.findViewById(R.id.horizontal_recycler_view);
        RecyclerView list = exit.findViewById(R.id.AllApps_recycler_view);
        // Grid and list both show the same three loaded apps, and each has "Quick Notes" first,
        // matching the load order.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Quick Notes", ((TextView) list.getChildAt(0).findViewById(R.id.AppName)).getText().toString());
        assertEquals("Quick Notes", ((TextView) grid.getChildAt(0).findViewById(R.id.text_app_name)).getText().toString());

        // Yes finishes the exit screen and starts nothing.
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(next(exit));
    }

    @Test
    public void noReopensTheAppAndNoExtraKeepsTheMenuHidden() {
        open(DefaultActivity.class);
        SettingActivity exit = openExit("Exit");
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());
        // No finishes the exit screen and starts DefaultActivity again.
        assertEquals(DefaultActivity.class.getName(), next(exit));

        // Without the "Exit Dialog" extra the exit menu stays hidden; this test never loads the
        // list.
        exit = openExit(null);
        assertEquals(View.GONE, exit.findViewById(R.id.ExitMenu).getVisibility());
    }

    @Test
    public void aTapReportsThePackageAndOpensItsStorePage() throws Exception {
        open(DefaultActivity.class);
        load();
        SettingActivity exit = openExit("Exit");
        RecyclerView list = exit.findViewById(R.id.AllApps_recycler_view);
        RecyclerView grid = exit.findViewById(R.id.horizontal_recycler_view);
        // In the list row at index 1 both the image and the text open the weather app's store
        // page; grid child 2 is the compass app, so the server should count 2 and 1 taps.
        list.getChildAt(1).findViewById(R.id.imageview).performClick();
        assertStorePage(exit, "com.example.weathertoday");
        list.getChildAt(1).findViewById(R.id.text_vertival_image).performClick();
        assertStorePage(exit, "com.example.weathertoday");
        grid.getChildAt(2).findViewById(R.id.image).performClick();
        assertStorePage(exit, "com.example.pocketcompass");
        awaitTaps("com.example.weathertoday", 2);
        awaitTaps("com.example.pocketcompass", 1);
    }

    @Test
    public void offlineWarningContinueClosesAndStartsLoading() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, which must bring up a
        // SweetAlertDialog on the exit screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SettingActivity exit = openExit("Exit");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The confirm button closes the screen and starts SettingService to load the list.
        Screens.clickInDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(exit.isFinishing());
        assertEquals(SettingService.class.getName(),
                shadowOf(exit).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadKeepsTheList() throws Exception {
        // The first load fills three entries; after the server stops, the second load must end
        // with the same three, as load itself asserts.
        load();
        server.stop();
        load();
        assertEquals(3, Common.commonAllAppsArrayList.size());
    }

    /** Runs SettingService as Android would and waits for the list it loads. */
    private SettingService load() throws InterruptedException {
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1 after create, as
        // the system would.
        SettingService service = Robolectric.buildService(SettingService.class).create().startCommand(0, 1).get();
        // Each round sleeps 10 ms then drains the main looper so work posted back to it can run,
        // until the service calls stopSelf or 500 rounds pass.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(3, Common.commonAllAppsArrayList.size());
        return service;
    }

    private static SettingActivity openExit(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        if (extra != null) {
            // The extra is keyed "Exit Dialog"; the value "Exit" shows the exit menu.
            intent.putExtra("Exit Dialog", extra);
        }
        // setup carries the screen through create, start and resume so its views and dialogs
        // exist.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static void assertStorePage(SettingActivity exit, String packageName) {
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + packageName, store.getDataString());
    }

    private void awaitTaps(String packageName, int taps) throws InterruptedException {
        // Tap reports arrive at the server on their own schedule, so its per-package count is
        // polled until it reaches the expected number.
        for (int i = 0; i < 500 && server.taps(packageName) < taps; i++) {
            Thread.sleep(10);
        }
        assertEquals(taps, server.taps(packageName));
    }
}
