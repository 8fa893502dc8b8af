/*
 * Reads the picker's colour when OK is pressed and writes it to the preferences of the screen
 * given by mode. activity must match mode, or a cast fails.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.content.DialogInterface;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * OK of the colour dialog. Mode 1 (SettingsActivity) stores the name colour; mode 0
 * (BackgroundSelectionActivity) stores the background colour, selects it and refreshes the preview.
 */
public class ColorConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ColorPicker picker;
    public final int mode;

    public ColorConfirmListener(Activity activity, ColorPicker picker, int mode) {
        this.activity = activity;
        this.picker = picker;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = picker.getColor();
        // Any mode other than 1 is handled as the background screen, so activity must then be a
        // BackgroundSelectionActivity, or a ClassCastException is thrown.
        if (mode == 1) {
            ((SettingsActivity) activity).preferences.sharedPreferences.edit().putInt("color_pref", color).apply();
        } else {
            BackgroundSelectionActivity screen = (BackgroundSelectionActivity) activity;
            screen.prefs.sharedPreferences.edit().putInt("background_color_pref", color).apply();
            // Selection happens after the colour is stored, and the preview refresh comes last, so
            // it runs after both changes.
            screen.prefs.setBackgroundType(1);
            screen.updateBackgroundPreview();
        }
    }
}
