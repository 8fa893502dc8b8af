package evrevel.mynameddd.livewp;

import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * Shows the picker's current colour as its hex code (#AARRGGBB). mode is the screen's code
 * (0 background, 1 settings); both show the code the same way.
 */
public class ColorChangeListener implements ColorPicker.OnColorChangedListener {
    public final TextView hexCode;

    public ColorChangeListener(TextView hexCode, int mode) {
        this.hexCode = hexCode;
    }

    @Override
    public void onColorChanged(int color) {
        hexCode.setText(String.format("#%08X", color));
    }
}
