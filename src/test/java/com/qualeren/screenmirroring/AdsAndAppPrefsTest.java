package com.qualeren.screenmirroring;

import static com.qualeren.screenmirroring.Screens.idle;
import static com.qualeren.screenmirroring.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.qualeren.screenmirroring.Utils.AddOptimization;
import com.qualeren.screenmirroring.Utils.AppPrefs;
import com.qualeren.screenmirroring.activity.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 21 and 22: the ads on a screen through the ad stand-ins, and the preferences file. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAppPrefsTest {

    @Test
    public void interstitialRotationBannerAndNativeAd() {
        AddOptimization.AddLoadedFlag = false;
        AdActivity screen = open(AdActivity.class);
        // the first call starts a load and sets the flag for the next call to show
        assertTrue(AddOptimization.AddLoadedFlag);
        idle();
        // nothing filled: the next call falls through to StartApp and keeps the flag set
        AddOptimization.loadADAudiounce();
        assertTrue(AddOptimization.AddLoadedFlag);

        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.adViewContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.BannerContainer)).getChildCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void preferencesAreSavedAndReadBackUnderTheirKeys() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setFileName("clip.mp4");
        prefs.setBIT128("128-bit");
        prefs.setPipId("7");

        AppPrefs again = new AppPrefs(app);
        assertEquals("clip.mp4", again.getFileName());
        assertEquals("128-bit", again.getText());
        assertEquals("7", again.getPipId());
        assertEquals("", again.getPipName());
        assertEquals("clip.mp4", app.getSharedPreferences(AppPrefs.USER_PREFS, 0).getString("FileName", null));
    }
}
