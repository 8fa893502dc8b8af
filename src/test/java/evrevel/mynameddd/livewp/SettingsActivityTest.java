/*
 * Drives SettingsActivity through its real click and seek bar listeners, and reads the results
 * from the SharedPreferences that PreferenceStore exposes. Each test instance builds a fresh
 * screen. start() builds another one when a test needs to see what a newly created screen
 * restores. The tests cover the name dialog, the colour picker dialog, the glow and random colour
 * toggle rows, the three seek bars, and the rows that start other screens or finish this one.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's rows, dialogs and seek bars, through its own listeners. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * This field is not final because one test replaces it with a restarted screen. prefs is built
     * from the first screen and keeps reading the same store afterwards.
     */
    private SettingsActivity screen = start();
    private final SharedPreferences prefs = new PreferenceStore(screen).sharedPreferences;

    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Opens the name dialog, checks the prefilled text, types the new name and presses submit. It
     * returns the dialog so callers can check whether it closed.
     */
    private Dialog submitName(String expectedShown, String name) {
        screen.layoutName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edt_txt_name);
        assertEquals(expectedShown, field.getText().toString());
        field.setText(name);
        dialog.findViewById(R.id.btn_submit).performClick();
        return dialog;
    }

    @Test
    public void nameDialogSavesNameAndRefusesEmptyOne() {
        // The name shown by default is MY NAME. A non-empty name closes the dialog and is saved.
        assertFalse(submitName("MY NAME", "ANNA").isShowing());
        assertEquals("ANNA", prefs.getString("name_pref", null));
        // An empty name keeps the dialog open, shows a toast, and leaves the saved name unchanged.
        assertTrue(submitName("ANNA", "").isShowing());
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertEquals("ANNA", prefs.getString("name_pref", null));
    }

    private AlertDialog touchColorDialog(float y) {
        screen.layoutColor.performClick();
        // Idling lets the dialog finish layout, so the picker has a width and a height to touch
        // against.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        // The touch lands at mid-width and at fraction y of the height. The values 1 and 0 hit
        // opposite edges, so the two dialogs pick different colours.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, y * picker.getHeight(), 0));
        return dialog;
    }

    @Test
    public void colorDialogOkSavesPickedColorCancelSavesNothing() {
        AlertDialog dialog = touchColorDialog(1);
        int color = ((ColorPicker) dialog.findViewById(R.id.picker)).getColor();
        assertNotEquals(Color.RED, color);
        // The hex label shows the colour as eight uppercase hex digits with alpha first, as %08X
        // formats an ARGB int.
        assertEquals(String.format("#%08X", color), ((TextView) dialog.findViewById(R.id.hex_code)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color, prefs.getInt("color_pref", 0));

        dialog = touchColorDialog(0);
        assertNotEquals(color, ((ColorPicker) dialog.findViewById(R.id.picker)).getColor());
        // Cancel dismisses the dialog without saving, so the first colour stays stored.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(color, prefs.getInt("color_pref", 0));
    }

    private static int icon(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private void assertToggles(View row, ImageView image, String key) {
        // Both rows start unchecked. Each click flips the flag, and the icon follows it through
        // on, off and on.
        assertEquals(R.mipmap.ic_checkbox, icon(image));
        for (boolean on : new boolean[] {true, false, true}) {
            row.performClick();
            // The default !on makes the check fail if the key is missing.
            assertEquals(on, prefs.getBoolean(key, !on));
            assertEquals(on ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox, icon(image));
        }
    }

    @Test
    public void glowAndRandomColorRowsFlipFlagsAndIcons() {
        assertToggles(screen.layoutGlow, screen.glowImage, "glow_pref");
        assertToggles(screen.layoutRandomColor, screen.randomColorImage, "random_color_pref");
        // After three clicks each flag ends true, so a rebuilt screen must show both boxes
        // checked.
        screen = start();
        assertEquals(R.mipmap.ic_checkbox_checked, icon(screen.glowImage));
        assertEquals(R.mipmap.ic_checkbox_checked, icon(screen.randomColorImage));
    }

    private static int[] bars(SettingsActivity s) {
        return new int[] {s.sizeSeekBar.getProgress(), s.verticalSeekBar.getProgress(), s.horizontalSeekBar.getProgress()};
    }

    @Test
    public void seekBarsSaveAndRestoreTheirValues() {
        // The bars default to a size of 60 and to 50 for both the vertical and horizontal
        // positions.
        assertArrayEquals(new int[] {60, 50, 50}, bars(screen));
        // setProgress fires the bars' listeners, which save each value immediately.
        screen.sizeSeekBar.setProgress(30);
        screen.verticalSeekBar.setProgress(20);
        screen.horizontalSeekBar.setProgress(80);
        assertArrayEquals(new int[] {30, 20, 80}, new int[] {prefs.getInt("size_pref", -1),
                prefs.getInt("name_pos_ver_pref", -1), prefs.getInt("name_pos_hor_pref", -1)});
        // A new screen reads the saved values back into its bars.
        assertArrayEquals(new int[] {30, 20, 80}, bars(start()));
    }

    private Intent click(View v) {
        v.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensPolicyAndBack() {
        assertEquals(new ComponentName(screen, BackgroundSelectionActivity.class), click(screen.layoutBackground).getComponent());
        assertEquals(new ComponentName(screen, StyleActivity.class), click(screen.layoutStyle).getComponent());
        Intent policy = click(screen.privacyPolicyText);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://privacypolicy.example", policy.getDataString());
        // The back button finishes the screen instead of starting anything.
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
