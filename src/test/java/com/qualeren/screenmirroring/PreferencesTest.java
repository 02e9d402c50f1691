/*
 * Exercises the settings hub and the six preference screens against a DataBaseHelper seeded the
 * way the app seeds it at launch, checking the stored row and the label each change shows. Rows
 * are read and written by number through getData and updateData: 1 to 5 streaming (3 is the port),
 * 6 to 13 video, 14 and 15 audio, 16 to 19 camera, 20 overlay and 21 to 23 control button. seed
 * runs before every test, and screens are opened through Screens.open. assertToggles, choose and
 * text hold the shared steps for switches, radio dialogs and labels.
 */
package com.qualeren.screenmirroring;

import static com.qualeren.screenmirroring.Screens.clickInDialog;
import static com.qualeren.screenmirroring.Screens.next;
import static com.qualeren.screenmirroring.Screens.open;
import static com.qualeren.screenmirroring.Screens.seeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualeren.screenmirroring.activity.AudioPrefActivity;
import com.qualeren.screenmirroring.activity.CameraPrefActivity;
import com.qualeren.screenmirroring.activity.ControlButtonActivity;
import com.qualeren.screenmirroring.activity.OverlaysActivity;
import com.qualeren.screenmirroring.activity.SettingsActivity;
import com.qualeren.screenmirroring.activity.StreamingPrefActivity;
import com.qualeren.screenmirroring.activity.VideoPrefActivity;
import com.qualeren.screenmirroring.database.DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub and the preference screens over the seeded settings rows. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * Read by the tests and assertToggles to see what the screens stored.
     */
    private DataBaseHelper db;

    @Before
    public void seed() {
        db = seeded();
    }

    @Test
    public void hubRowsOpenThePreferenceScreens() {
        SettingsActivity hub = open(SettingsActivity.class);
        // rows and screens are paired by index: clicking rows[i] must start screens[i].
        int[] rows = {R.id.streaming_row, R.id.video_row, R.id.audio_row, R.id.camera_row, R.id.overlays_row,
                R.id.control_button_row};
        Class<?>[] screens = {StreamingPrefActivity.class, VideoPrefActivity.class, AudioPrefActivity.class,
                CameraPrefActivity.class, OverlaysActivity.class, ControlButtonActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(hub));
        }
    }

    @Test
    public void portDialogSavesOnOkAndKeepsOnCancel() {
        StreamingPrefActivity screen = open(StreamingPrefActivity.class);
        // The seeded port in row 3 is 5000.
        assertEquals("Streaming port: 5000", text(screen, R.id.portText));
        screen.findViewById(R.id.changeport).performClick();
        // The dialog's field starts with the stored port.
        EditText port = ShadowDialog.getLatestDialog().findViewById(R.id.portNo);
        assertEquals("5000", port.getText().toString());
        port.setText("8080");
        // OK closes the dialog, stores the typed text in row 3 and refreshes the label.
        assertFalse(clickInDialog(R.id.ok).isShowing());
        assertEquals("8080", db.getData(3));
        assertEquals("Streaming port: 8080", text(screen, R.id.portText));

        screen.findViewById(R.id.changeport).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.portNo)).setText("1");
        assertFalse(clickInDialog(R.id.cancel).isShowing());
        assertEquals("8080", db.getData(3));
        assertEquals("Streaming port: 8080", text(screen, R.id.portText));
    }

    @Test
    public void streamingTogglesFlipAndPersist() {
        StreamingPrefActivity screen = open(StreamingPrefActivity.class);
        // Row 3, the port, is skipped; ids 1, 2, 4 and 5 pair by index with the rows and switches.
        assertToggles(screen, new int[]{R.id.enable_html5, R.id.turbo_mode, R.id.usb2, R.id.back_mirror},
                new int[]{R.id.enable_html5_switch, R.id.turbo_mode_switch, R.id.usb2_switch, R.id.back_mirror_switch},
                new int[]{1, 2, 4, 5});
    }

    @Test
    public void toggleFlipsFromTheStoredText() {
        // Rows are stored in upper case to see how the screen reads text that is not exactly
        // "true" or "false".
        db.updateData("Strem_1", "TRUE", 1);
        db.updateData("Strem_2", "FALSE", 2);
        StreamingPrefActivity screen = open(StreamingPrefActivity.class);
        CompoundButton html5 = screen.findViewById(R.id.enable_html5_switch);
        CompoundButton turbo = screen.findViewById(R.id.turbo_mode_switch);
        assertTrue(html5.isChecked());
        assertFalse(turbo.isChecked());
        // only the exact text "false" turns into "true"
        html5.performClick();
        // Before the click "TRUE" shows checked and "FALSE" unchecked.
        turbo.performClick();
        // The "FALSE" row also ends as "false", since it differs from "false" by case, so both
        // switches end unchecked.
        assertEquals("false", db.getData(1));
        assertEquals("false", db.getData(2));
        assertFalse(html5.isChecked());
        assertFalse(turbo.isChecked());
    }

    @Test
    public void videoPreferencesStoreEachSetting() {
        // Row 7 is set to 30 before the screen opens so the framerate bar starts from that value.
        db.updateData("Video_2", "30", 7);
        VideoPrefActivity screen = open(VideoPrefActivity.class);
        assertEquals("Resolution: 240p", text(screen, R.id.resolution_text));
        // Resolution opens with grp1, "240p", checked; picking grp5 stores "720p" in row 6 and
        // updates the label.
        assertEquals("240p", choose(screen, R.id.set_resolution, R.id.resolution_grp1, R.id.resolution_grp5));
        assertEquals("720p", db.getData(6));
        assertEquals("Resolution: 720p", text(screen, R.id.resolution_text));

        SeekBar framerate = screen.findViewById(R.id.video_pro1);
        SeekBar bitrate = screen.findViewById(R.id.video_pro2);
        // With row 7 at 30 the framerate bar starts at 49 and the seeded bitrate puts its bar at
        // 19; moving both to 50 stores "30" and "8192".
        assertEquals(49, framerate.getProgress());
        assertEquals(19, bitrate.getProgress());
        framerate.setProgress(50);
        bitrate.setProgress(50);
        assertEquals("30", db.getData(7));
        assertEquals("8192", db.getData(8));
        assertEquals("Max framerate: 30fpc", text(screen, R.id.seekbar1_text));
        assertEquals("Encoding bitrate: 8192 Kbit/s", text(screen, R.id.seekbar2_text));

        screen.findViewById(R.id.changeencoding).performClick();
        // The encoding dialog preselects format_radio; clicking it closes the dialog and stores
        // its label in row 9.
        RadioButton h264 = ShadowDialog.getLatestDialog().findViewById(R.id.format_radio);
        assertTrue(h264.isChecked());
        assertEquals("H264 [Hardware 4.4]", h264.getText().toString());
        assertFalse(clickInDialog(R.id.format_radio).isShowing());
        assertEquals("H264 [Hardware 4.4]", db.getData(9));

        // The rotate, touches and reverse color toggles use rows 11, 12 and 13.
        assertToggles(screen, new int[]{R.id.rotate, R.id.touches, R.id.reverse_color},
                new int[]{R.id.rotate_switch, R.id.touches_switch, R.id.reverse_color_switch}, new int[]{11, 12, 13});
    }

    @Test
    public void landscapeHidesAndShowsRotate() {
        VideoPrefActivity screen = open(VideoPrefActivity.class);
        View rotate = screen.findViewById(R.id.rotate);
        assertEquals(View.VISIBLE, rotate.getVisibility());
        // The landscape row stores "true" in row 10, checks its switch and hides rotate; the
        // switch click reverses all three.
        screen.findViewById(R.id.landscape).performClick();
        assertEquals("true", db.getData(10));
        assertTrue(((CompoundButton) screen.findViewById(R.id.landscape_switch)).isChecked());
        assertEquals(View.GONE, rotate.getVisibility());
        screen.findViewById(R.id.landscape_switch).performClick();
        assertEquals("false", db.getData(10));
        assertEquals(View.VISIBLE, rotate.getVisibility());

        screen.findViewById(R.id.landscape).performClick();
        // A screen opened with row 10 at "true" starts with rotate hidden, so the stored value
        // decides it at launch.
        assertEquals(View.GONE, open(VideoPrefActivity.class).findViewById(R.id.rotate).getVisibility());
    }

    @Test
    public void audioBitrateAndSource() {
        AudioPrefActivity screen = open(AudioPrefActivity.class);
        SeekBar bitrate = screen.findViewById(R.id.audio_pref);
        // Progress 40 shows 64 Kbit/s and progress 80 stores 128, both 1.6 times the progress.
        assertEquals(40, bitrate.getProgress());
        assertEquals("Encoding bitrate: 64 Kbit/s", text(screen, R.id.seekbar_text));
        bitrate.setProgress(80);
        assertEquals("128", db.getData(15));
        assertEquals("Encoding bitrate: 128 Kbit/s", text(screen, R.id.seekbar_text));

        // The audio source dialog preselects grp1, "None"; grp4 stores "Microphone + File" in row
        // 14.
        assertEquals("None", choose(screen, R.id.microphone, R.id.resolution_grp1, R.id.resolution_grp4));
        assertEquals("Microphone + File", db.getData(14));
        assertEquals("Augio sources: Microphone + File", text(screen, R.id.microphone_text));
    }

    @Test
    public void cameraPreferencesStoreEachSetting() {
        CameraPrefActivity screen = open(CameraPrefActivity.class);
        assertToggles(screen, new int[]{R.id.camera}, new int[]{R.id.camera_switch}, new int[]{16});

        // Facing preselects grp1, "Back Camera"; grp2 stores "Front Camera" in row 17.
        assertEquals("Back Camera", choose(screen, R.id.front_camera, R.id.camera_grp1, R.id.camera_grp2));
        assertEquals("Front Camera", db.getData(17));
        assertEquals("Camera facing: Front Camera", text(screen, R.id.front_camera_text));

        // the seeded "Bottom Right" preselects "Bottom right": labels compare ignoring case
        assertEquals("Bottom right", choose(screen, R.id.camera_location, R.id.camera_location_grp1,
                R.id.camera_location_grp4));
        // Picking grp1 stores "Top left" in row 18.
        assertEquals("Top left", db.getData(18));
        assertEquals("Camera favorite location: Top left", text(screen, R.id.camera_locationText));

        // Live effect preselects grp6, "None"; grp6 then stores "Sketch" in row 19.
        assertEquals("None", choose(screen, R.id.camera_live, R.id.camera_live_grp1, R.id.camera_live_grp6));
        assertEquals("Sketch", db.getData(19));
        assertEquals("Camera live effect: Sketch", text(screen, R.id.camera_liveText));
        // A freshly opened screen must now preselect the grp6 option from the stored "Sketch".
        assertEquals("Sketch", choose(open(CameraPrefActivity.class), R.id.camera_live, R.id.camera_live_grp6,
                R.id.camera_live_grp7));
    }

    @Test
    public void overlayType() {
        OverlaysActivity screen = open(OverlaysActivity.class);
        // Overlay preselects grp1, "None"; grp3 stores "Web" in row 20.
        assertEquals("None", choose(screen, R.id.overlay_type, R.id.overlay_grp1, R.id.overlay_grp3));
        assertEquals("Web", db.getData(20));
        assertEquals("Overlay type: Web", text(screen, R.id.overlatText));
    }

    @Test
    public void controlButtonSwitchTransparencyAndLocation() {
        ControlButtonActivity screen = open(ControlButtonActivity.class);
        assertToggles(screen, new int[]{R.id.control_btn}, new int[]{R.id.control_btn_switch}, new int[]{21});

        SeekBar transparency = screen.findViewById(R.id.control_btn_seek);
        // The seeded row 22 puts the bar at 40; the progress is stored as-is, so 75 stores "75".
        assertEquals(40, transparency.getProgress());
        transparency.setProgress(75);
        assertEquals("75", db.getData(22));
        assertEquals("Transparency: 75 %", text(screen, R.id.seek_text));

        // Location preselects grp2, "Left"; grp4 stores "Top" in row 23.
        assertEquals("Left", choose(screen, R.id.control_location, R.id.location_grp2, R.id.location_grp4));
        assertEquals("Top", db.getData(23));
        assertEquals("Favorite location: Top", text(screen, R.id.control_locationtext));
    }

    @Test
    public void dialogCancelStoresNothingAndAnUnknownValuePreselectsNothing() {
        // "Text" matches none of the three overlay labels, so no option may start checked.
        db.updateData("Oberlay_1", "Text", 20);
        OverlaysActivity screen = open(OverlaysActivity.class);
        screen.findViewById(R.id.overlay_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.overlay_grp1, R.id.overlay_grp2, R.id.overlay_grp3}) {
            assertFalse(((RadioButton) dialog.findViewById(id)).isChecked());
        }
        // Cancel closes the dialog without writing, so row 20 keeps "Text".
        assertFalse(clickInDialog(R.id.cancel).isShowing());
        assertEquals("Text", db.getData(20));
    }

    /** Each row, then its switch, flips the stored row from "false" to "true" and back. */
    private void assertToggles(Activity screen, int[] rows, int[] switches, int[] ids) {
        // Every switch must start unchecked, that is, each seeded row holds "false".
        for (int i = 0; i < rows.length; i++) {
            CompoundButton toggle = screen.findViewById(switches[i]);
            assertFalse(toggle.isChecked());
            screen.findViewById(rows[i]).performClick();
            assertEquals("true", db.getData(ids[i]));
            assertTrue(toggle.isChecked());
            toggle.performClick();
            assertEquals("false", db.getData(ids[i]));
            assertFalse(toggle.isChecked());
        }
    }

    /** Opens the dialog from the row, picks the option and returns the label that was preselected. */
    private static String choose(Activity screen, int row, int preselected, int option) {
        // The dialog is taken as the latest one right after the row click, so it must be the one
        // that click opened.
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton stored = dialog.findViewById(preselected);
        assertTrue(stored.isChecked());
        // clickInDialog also drains the main looper, so the dialog must be dismissed by the time
        // it returns.
        assertFalse(clickInDialog(option).isShowing());
        // The label is read from the held button after the dialog closed, giving the text of the
        // option that was preselected.
        return stored.getText().toString();
    }

    private static String text(Activity screen, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
