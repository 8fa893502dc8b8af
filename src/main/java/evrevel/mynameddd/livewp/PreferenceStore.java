package evrevel.mynameddd.livewp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences. Name positions run 0..100, 50 centred.
 */
public class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getVerticalPosition() {
        return sharedPreferences.getInt("name_pos_ver_pref", 50);
    }

    public int getHorizontalPosition() {
        return sharedPreferences.getInt("name_pos_hor_pref", 50);
    }

    /** 0 black, 1 stored colour, 2 bundled wallpaper, 3 user photo. */
    public void setBackgroundType(int type) {
        sharedPreferences.edit().putInt("background_pref", type).apply();
    }
}
