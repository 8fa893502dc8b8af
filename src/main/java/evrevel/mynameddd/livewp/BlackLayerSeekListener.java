/*
 * Saves each seek bar position as the black layer's alpha and redraws the background preview with
 * it.
 */
package evrevel.mynameddd.livewp;

import android.widget.SeekBar;

/** Stores the black layer's alpha ("alpha_pref") as the bar moves and refreshes the preview. */
public class BlackLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundSelectionActivity activity;

    public BlackLayerSeekListener(BackgroundSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // apply() updates the in-memory preferences at once, so the preview refresh on the next
        // line sees the new value; changes made in code are stored too, since fromUser is not
        // checked.
        activity.prefs.sharedPreferences.edit().putInt("alpha_pref", progress).apply();
        activity.updateBackgroundPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
