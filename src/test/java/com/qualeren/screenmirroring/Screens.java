package com.qualeren.screenmirroring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.qualeren.screenmirroring.activity.MainActivity;
import com.qualeren.screenmirroring.database.DataBaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests. */
final class Screens {
    private Screens() {
    }

    /** The settings rows as the app seeds them at launch. */
    static DataBaseHelper seeded() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        MainActivity.checkdb(db);
        return db;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The class name of the next screen started, or null. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with that id on the latest dialog, which it returns. */
    static Dialog clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
        return dialog;
    }
}
