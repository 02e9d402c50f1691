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
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** The ads on a screen through the ad stand-ins, and the preferences file. */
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
    public void eitherLoaderStartsItsOwnAdWhenTheOtherSetTheFlag() throws Exception {
        freshProcess();
        new AddOptimization(RuntimeEnvironment.getApplication());
        AddOptimization.loadADAudiounce();
        // no AdMob interstitial exists yet: this loads one instead of crashing
        AddOptimization.loadAM();
        assertTrue(AddOptimization.AddLoadedFlag);

        freshProcess();
        AddOptimization.loadAM();
        AddOptimization.loadADAudiounce();
        idle();
        // the Facebook interstitial was loaded and its no-fill reported
        assertEquals(1, ShadowLog.getLogsForTag("FB").size());
    }

    /** The interstitials as a new process has them: none yet. */
    private static void freshProcess() throws Exception {
        idle();
        for (String name : new String[] {"interstitialAd", "interstitial"}) {
            Field field = AddOptimization.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AddOptimization.AddLoadedFlag = false;
        ShadowLog.clear();
    }

    @Test
    public void preferencesAreSavedAndReadBackUnderTheirKeys() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setFileName("clip.mp4");
        prefs.setBIT128("128-bit");
        prefs.setPipId("7");
        prefs.setisRatingDialog("false");
        prefs.setisTutorialDialog("true");

        AppPrefs again = new AppPrefs(app);
        assertEquals("clip.mp4", again.getFileName());
        assertEquals("128-bit", again.getText());
        assertEquals("7", again.getPipId());
        assertEquals("", again.getPipName());
        assertEquals("false", again.getisRatingDialog());
        assertEquals("true", again.getisTutorialDialog());
        assertEquals("clip.mp4", app.getSharedPreferences(AppPrefs.USER_PREFS, 0).getString("FileName", null));
    }
}
