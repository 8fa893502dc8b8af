/*
 * Checks the wallpaper and style pickers. Each shows its choices in recyclerView, stores the
 * tapped index in shared preferences, and then finishes. items flattens the grid on the assumption
 * that its first child holds rows and each row holds the item views. Native graphics mode makes
 * the bundled wallpaper bitmaps decode with real pixel data, which the colour check needs.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper and style grids: one item a choice; a tap stores it and closes the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionGridsTest {
    /**
     * Reading through PreferenceStore's own SharedPreferences lets the test see the same store
     * that the screens write to.
     */
    final SharedPreferences p = new PreferenceStore(RuntimeEnvironment.getApplication()).sharedPreferences;

    static List<View> items(ViewGroup grid) {
        List<View> items = new ArrayList<>();
        ViewGroup rows = (ViewGroup) grid.getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) items.add(row.getChildAt(i));
        }
        return items;
    }

    @Test
    public void wallpaperTapSelectsThatBundledWallpaper() {
        WallpaperSelectionActivity a = Robolectric.buildActivity(WallpaperSelectionActivity.class).setup().get();
        List<View> items = items(a.recyclerView);
        assertEquals(6, items.size());
        // The top-left pixel of the first thumbnail identifies the first bundled wallpaper, with
        // each channel allowed to differ by one.
        int first = ((BitmapDrawable) ((ImageView) items.get(0)).getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(0xC6, Color.red(first), 1);
        assertEquals(0x28, Color.green(first), 1);
        items.get(3).performClick();
        // Tapping item 3 stores that index as the wallpaper and also sets background_pref to 2.
        assertEquals(3, p.getInt("wallpaper_background_pref", -1));
        assertEquals(2, p.getInt("background_pref", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void styleTapStoresThatStyle() {
        // The name is stored before the screen is built so every style preview can render it, and
        // commit makes the write synchronous.
        p.edit().putString("name_pref", "Ann").commit();
        StyleActivity a = Robolectric.buildActivity(StyleActivity.class).setup().get();
        List<View> items = items(a.recyclerView);
        assertEquals(66, items.size());
        // The last of the 66 previews shows the stored name.
        assertEquals("Ann", ((TextView) items.get(65)).getText().toString());
        items.get(7).performClick();
        assertEquals(7, p.getInt("text_style_pref", -1));
        assertTrue(a.isFinishing());
    }
}
