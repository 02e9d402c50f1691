/*
 * Drives the about, privacy policy, FAQ, steps, TV connect, TV search and Miracast screens under
 * Robolectric, clicking views by id and checking what each click shows or starts. Started intents
 * are read from the shadow activity, where getNextStartedActivity and Screens.next each take the
 * oldest unread intent, so every click's intent is consumed in click order.
 * assertOpensWirelessDisplay holds the check that the Miracast button and the search screen's
 * connect button share. assertShowsAsset holds the page check that the privacy policy and FAQ
 * screens share.
 */
package com.qualeren.screenmirroring;

import static com.qualeren.screenmirroring.Screens.next;
import static com.qualeren.screenmirroring.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualeren.screenmirroring.activity.AboutActivity;
import com.qualeren.screenmirroring.activity.ConnectTVActivity;
import com.qualeren.screenmirroring.activity.FAQActivity;
import com.qualeren.screenmirroring.activity.MiracastActivity;
import com.qualeren.screenmirroring.activity.PrivacyPolicyActivity;
import com.qualeren.screenmirroring.activity.SearchTVActivity;
import com.qualeren.screenmirroring.activity.StepsActivity;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About, privacy policy, FAQ, steps, and the TV connect, search and Miracast screens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void aboutShowsTheDialogMailsSupportAndOpensThePrivacyPolicy() {
        AboutActivity about = open(AboutActivity.class);
        // getLatestDialog returns the most recently created dialog, so this checks the one the
        // about_dialog click opened.
        about.findViewById(R.id.about_dialog).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        about.findViewById(R.id.help_mail).performClick();
        // Support mail goes through a chooser: the outer intent is ACTION_CHOOSER and the
        // ACTION_SEND intent is carried in EXTRA_INTENT, so it is unwrapped before its recipients
        // are read.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipients must be exactly one address, the mailAddress string resource; an extra or
        // missing address fails assertArrayEquals.
        assertArrayEquals(new String[]{about.getString(R.string.mailAddress)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        about.findViewById(R.id.privacy).performClick();
        // The chooser intent was already taken at the mail step, so the intent read here is the
        // one the privacy click started.
        assertEquals(PrivacyPolicyActivity.class.getName(), next(about));
    }

    @Test
    public void privacyPolicyFaqAndStepsShowTheirPages() throws Exception {
        // Both screens are checked through the same WebView id, privacypolicy, which
        // assertShowsAsset looks up.
        assertShowsAsset(open(PrivacyPolicyActivity.class), "privacypolicy.htm");
        assertShowsAsset(open(FAQActivity.class), "faq.htm");
        StepsActivity steps = open(StepsActivity.class);
        assertEquals("Steps", steps.getSupportActionBar().getTitle());
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText collects every view in the window whose text contains the steps
        // string; exactly one match means the text is shown once.
        steps.getWindow().getDecorView().findViewsWithText(shown, steps.getString(R.string.steps),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void connectTvAsksForNameAndInchBeforeSearching() {
        ConnectTVActivity form = open(ConnectTVActivity.class);
        TextView name = form.findViewById(R.id.input_name);
        TextView inch = form.findViewById(R.id.input_inch);
        View next = form.findViewById(R.id.next);
        // With both fields empty the click moves focus to the name field and starts no screen.
        next.performClick();
        assertTrue(name.hasFocus());
        assertNull(next(form));

        // With only the name filled, focus moves to the inch field, so the name is checked before
        // the inch.
        name.setText("Living room");
        next.performClick();
        assertTrue(inch.hasFocus());
        assertNull(next(form));

        // Only when both fields hold text does the click start SearchTVActivity.
        inch.setText("55");
        next.performClick();
        assertEquals(SearchTVActivity.class.getName(), next(form));
    }

    @Test
    public void searchShowsConnectAfterFiveSecondsThenOpensWirelessDisplay() {
        SearchTVActivity search = open(SearchTVActivity.class);
        View connect = search.findViewById(R.id.connect);
        assertEquals(View.GONE, connect.getVisibility());
        // Delayed work on the Robolectric main looper runs only as idleFor advances its clock:
        // hidden at 4900 ms and shown after 100 ms more puts the delay between 4900 and 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.GONE, connect.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, connect.getVisibility());
        // When connect appears the progress bar and error text must both be gone.
        assertEquals(View.GONE, search.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.txterror).getVisibility());

        assertOpensWirelessDisplay(search, connect);
    }

    @Test
    public void miracastOpensWirelessDisplay() {
        MiracastActivity miracast = open(MiracastActivity.class);
        assertOpensWirelessDisplay(miracast, miracast.findViewById(R.id.castopen));
    }

    @Test
    public void withoutWirelessDisplaySettingsTheDeviceIsNotSupported() {
        // With activity checking on, startActivity throws for an intent no activity resolves, so
        // the wireless display settings cannot open; the screen must start nothing and toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MiracastActivity miracast = open(MiracastActivity.class);
        miracast.findViewById(R.id.castopen).performClick();
        assertNull(shadowOf(miracast).getNextStartedActivity());
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }

    private static void assertOpensWirelessDisplay(Activity screen, View button) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wifi is switched off first so the check after the click proves the click turned it on.
        wifi.setWifiEnabled(false);
        button.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
    }

    private static void assertShowsAsset(Activity screen, String asset) throws Exception {
        WebView page = screen.findViewById(R.id.privacypolicy);
        assertEquals("file:///android_asset/" + asset, shadowOf(page).getLastLoadedUrl());
        try (InputStream in = screen.getAssets().open(asset)) {
            // Delimiter \A matches only at the start of input, so next returns the whole file as
            // one token; an empty asset makes next throw, which also fails the test.
            assertFalse(new Scanner(in, "UTF-8").useDelimiter("\\A").next().isEmpty());
        }
    }
}
