/*
 * Robolectric tests that walk the screens in the order a user meets them: launcher, home, menu,
 * the streaming screen with its six drawer modes, and the rating dialog on exit. Each screen is
 * opened, driven by clicks or the Back key, and the activity it starts next is compared by class
 * name. Common.commonAllAppsArrayList is static, so it is emptied after every test, and each test
 * that needs apps or settings adds them itself.
 */
package com.qualeren.screenmirroring;

import static com.qualeren.screenmirroring.Screens.idle;
import static com.qualeren.screenmirroring.Screens.next;
import static com.qualeren.screenmirroring.Screens.open;
import static com.qualeren.screenmirroring.Screens.seeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.qualeren.screenmirroring.activity.AboutActivity;
import com.qualeren.screenmirroring.activity.ConnectTVActivity;
import com.qualeren.screenmirroring.activity.FAQActivity;
import com.qualeren.screenmirroring.activity.MainActivity;
import com.qualeren.screenmirroring.activity.MenuActivity;
import com.qualeren.screenmirroring.activity.MiracastActivity;
import com.qualeren.screenmirroring.activity.SettingsActivity;
import com.qualeren.screenmirroring.activity.StepsActivity;
import com.qualeren.screenmirroring.activity.StreamingPrefActivity;
import com.qualeren.screenmirroring.database.DataBaseHelper;
import com.qualeren.screenmirroring.exit.SettingActivity;
import com.qualeren.screenmirroring.exit.services.Common;
import com.qualeren.screenmirroring.exit.services.CommonAllApp;
import com.qualeren.screenmirroring.exit.services.SettingService;
import com.qualeren.screenmirroring.fragment.FifthFragment;
import com.qualeren.screenmirroring.fragment.FirstFragment;
import com.qualeren.screenmirroring.fragment.ForthFragment;
import com.qualeren.screenmirroring.fragment.SecondFragment;
import com.qualeren.screenmirroring.fragment.SixFragment;
import com.qualeren.screenmirroring.fragment.ThirdFragment;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Launch, home, menu, the streaming screen with its six modes, the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * The static list outlives a single test. Without this clearing, the twelve apps added by
     * homeStripShowsAtMostTenApps would fill the home strip in later tests and break the
     * null-adapter check.
     */
    @After
    public void emptyList() {
        Common.commonAllAppsArrayList.clear();
    }

    @Test
    public void launchSeedsSettingsOnceStartsLoadingAndOpensHome() {
        DefaultActivity launcher = open(DefaultActivity.class);
        // onCreate publishes the instance through the static field even though it finishes itself
        // right away.
        assertSame(launcher, DefaultActivity.activity);
        DataBaseHelper db = new DataBaseHelper(launcher);
        // The seeding done by MainActivity.checkdb is expected to leave 24 rows, with row 6
        // holding "240p".
        assertEquals(24, db.getRowCount());
        assertEquals("240p", db.getData(6));
        // Only the service's start intent is checked; the service itself does not run here, so the
        // apps list stays empty.
        assertEquals(SettingService.class.getName(),
                shadowOf(launcher).getNextStartedService().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), next(launcher));
        assertTrue(launcher.isFinishing());

        // After row 3 is changed and the launcher runs again, a second launch must neither add
        // rows nor overwrite the changed value.
        db.updateData("Strem_3", "6000", 3);
        open(DefaultActivity.class);
        assertEquals(24, db.getRowCount());
        assertEquals("6000", db.getData(3));
    }

    @Test
    public void homeStartsTheMenuAndBackOpensTheExitDialog() {
        HomeActivity home = open(HomeActivity.class);
        // The list is empty at this point, so HomeActivity skips setting an adapter.
        assertNull(((RecyclerView) home.findViewById(R.id.home_recycler_view)).getAdapter());
        home.findViewById(R.id.start).performClick();
        assertEquals(MenuActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());

        // A fresh instance is opened because the start click finished the first one.
        home = open(HomeActivity.class);
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("Exit", exit.getStringExtra("Exit Dialog"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeStripShowsAtMostTenApps() {
        // Twelve entries exceed the strip's limit: the adapter is expected to report 10 and keep
        // list order, so the first row reads "App 0".
        for (int i = 0; i < 12; i++) {
            Common.commonAllAppsArrayList.add(new CommonAllApp("App " + i, "com.example.app" + i, "i.png", "b.png"));
        }
        RecyclerView strip = open(HomeActivity.class).findViewById(R.id.home_recycler_view);
        assertEquals(10, strip.getAdapter().getItemCount());
        TextView first = strip.getChildAt(0).findViewById(R.id.text_app_name);
        assertEquals("App 0", first.getText().toString());
    }

    @Test
    public void menuCardsOpenTheirScreensAndBackGoesHome() {
        MenuActivity menu = open(MenuActivity.class);
        // The streaming card must be really visible on screen when the menu opens, not just
        // present in the layout.
        assertTrue(menu.findViewById(R.id.streaming).getGlobalVisibleRect(new Rect()));
        int[] cards = {R.id.steps, R.id.settings, R.id.about, R.id.preferences, R.id.faq, R.id.connecttv,
                R.id.streaming, R.id.miracast};
        Class<?>[] screens = {StepsActivity.class, SettingsActivity.class, AboutActivity.class,
                StreamingPrefActivity.class, FAQActivity.class, ConnectTVActivity.class, MainActivity.class,
                MiracastActivity.class};
        // Each card is clicked in turn on the same menu and checked against the entry of screens
        // at the same index. The two arrays must therefore keep the same length and order.
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next(menu));
        }
        // Back from the menu is expected to open home and finish the menu.
        menu.onBackPressed();
        assertEquals(HomeActivity.class.getName(), next(menu));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void menuOfflineGoesHome() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the menu is expected to send the user straight home and finish.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MenuActivity menu = open(MenuActivity.class);
        assertEquals(HomeActivity.class.getName(), next(menu));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void drawerSwapsTheSixModesWithTheirAddresses() throws Exception {
        seeded().updateData("Strem_3", "6000", 3);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.168.1.5"));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(wifiInfo);

        // The controller is kept so the same activity can be recreated at the end of the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Before any drawer choice, the container holds the HTTP mode.
        assertTrue(shown(main) instanceof FirstFragment);
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_network_mode_http, R.id.nav_network_mode_rtsp, R.id.nav_network_mode_tcp,
                R.id.nav_chromecast_upnp, R.id.nav_rtmp_stream_custom, R.id.nav_miracast};
        Class<?>[] modes = {FirstFragment.class, SecondFragment.class, ThirdFragment.class, ForthFragment.class,
                SixFragment.class, FifthFragment.class};
        // Only the first five items have a scheme. The sixth, Miracast, falls to the else branch,
        // which expects the address to be hidden.
        String[] addresses = {"http", "rtsp", "tcp", "http", "rtmp"};
        for (int i = 0; i < items.length; i++) {
            // The page title must equal the menu item's title, so renaming either the fragment's
            // mode or the menu entry breaks the name check.
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle();
            Fragment mode = shown(main);
            assertEquals(modes[i], mode.getClass());
            TextView name = mode.getView().findViewById(R.id.mode_name);
            assertEquals(nav.getMenu().findItem(items[i]).getTitle().toString(), name.getText().toString());
            TextView address = mode.getView().findViewById(R.id.mode_address);
            if (i < addresses.length) {
                assertEquals(addresses[i] + "://192.168.1.5:6000", address.getText().toString());
            } else {
                assertEquals(View.GONE, address.getVisibility());
            }
        }
        // After the loop Miracast is showing, so its open button must start MiracastActivity.
        shown(main).getView().findViewById(R.id.mode_open).performClick();
        assertEquals(MiracastActivity.class.getName(), next(main));

        // The preferences and FAQ items start activities instead of swapping the fragment.
        nav.getMenu().performIdentifierAction(R.id.nav_preferences, 0);
        assertEquals(SettingsActivity.class.getName(), next(main));
        nav.getMenu().performIdentifierAction(R.id.nav_faq, 0);
        assertEquals(FAQActivity.class.getName(), next(main));

        // a rotation keeps the chosen mode
        controller.recreate();
        // After recreate, the fragment manager restores the last mode chosen, Miracast, instead of
        // the default HTTP mode.
        assertTrue(shown(controller.get()) instanceof FifthFragment);
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity main = open(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation. The first Back is expected to start closing it
        // and leave the activity running.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Robolectric runs no draw passes, so the drawer's slide is pumped by hand
        for (int i = 0; i < 60 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // With the drawer closed, Back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitItemAsksForARating() {
        MainActivity main = open(MainActivity.class);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The exit item is expected to show the rating dialog.
        nav.getMenu().performIdentifierAction(R.id.nav_exit_app, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Screens.clickInDialog(cn.pedant.SweetAlert.R.id.confirm_button);
        Intent store = shadowOf(main).getNextStartedActivity();
        // Rate opens the store page for the app's own package and leaves the screen open.
        assertEquals("market://details?id=com.qualeren.screenmirroring", store.getDataString());
        assertFalse(main.isFinishing());

        // The dialog is shown a second time to test Exit, which finishes the calling activity.
        nav.getMenu().performIdentifierAction(R.id.nav_exit_app, 0);
        idle();
        Screens.clickInDialog(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(main.isFinishing());
    }

    private static Fragment shown(MainActivity main) {
        // container1 is the frame that holds whichever mode the drawer last chose.
        return main.getSupportFragmentManager().findFragmentById(R.id.container1);
    }
}
