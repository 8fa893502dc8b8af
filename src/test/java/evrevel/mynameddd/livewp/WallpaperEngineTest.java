/*
 * Robolectric tests that render the live wallpaper engine and assert on its pixels and on when it
 * redraws. A dynamic proxy serves as the SurfaceHolder: each lockCanvas call counts a frame and
 * hands the engine a canvas over a fresh W×H bitmap, so bmp holds the latest frame. frame() writes
 * preferences, makes the engine visible and runs the main looper's due tasks. idleFor() advances
 * the looper clock and checks the running frame count. near() and box() let pixel assertions
 * tolerate anti-aliasing and locate drawn text.
 */
package evrevel.mynameddd.livewp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.IntPredicate;

/** Draws the live wallpaper's frames onto a Bitmap-backed surface and checks pixels and frame timing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperEngineTest {
    /**
     * BG1 is the colour the tests expect from the default bundled background and BG2 the one
     * expected with wallpaper_background_pref 1. CYAN is the name colour the text test sets and
     * then matches exactly.
     */
    static final int W = 300, H = 460, BG1 = 0xFFC62828, BG2 = 0xFF2E7D32, CYAN = 0xFF00FFFF;
    MyWallpaperService svc;
    WallpaperService.Engine created;
    LiveWallpaperEngine eng;
    SurfaceHolder holder;
    Bitmap bmp;
    int frames;

    @Before
    public void setUp() {
        svc = Robolectric.setupService(MyWallpaperService.class);
        created = svc.onCreateEngine();
        holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> {
                    // Every other SurfaceHolder method returns null and does nothing. Because each
                    // lock makes a new bitmap, no frame inherits pixels from the previous one.
                    if (!m.getName().equals("lockCanvas")) return null;
                    frames++;
                    bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
                    return new Canvas(bmp);
                });
        // This engine is kept apart from created so that getSurfaceHolder can be overridden. For
        // created, the test only checks its link to the service.
        eng = new LiveWallpaperEngine(svc) {
            @Override public SurfaceHolder getSurfaceHolder() { return holder; }
        };
        eng.onSurfaceChanged(holder, 0, W, H);
    }

    SharedPreferences prefs() { return svc.prefs.sharedPreferences; }

    /**
     * Arguments come as key, value pairs: an Integer goes to putInt, a Boolean to putBoolean, and
     * anything else is cast to String. An odd count throws ArrayIndexOutOfBoundsException.
     */
    Bitmap frame(Object... kv) {
        SharedPreferences.Editor e = prefs().edit();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            if (kv[i + 1] instanceof Integer) e.putInt(k, (Integer) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) e.putBoolean(k, (Boolean) kv[i + 1]);
            else e.putString(k, (String) kv[i + 1]);
        }
        // commit() writes synchronously, so the engine sees the new values when it draws below.
        e.commit();
        eng.onVisibilityChanged(true);
        // idle() runs only tasks that are already due, so the draw triggered by becoming visible
        // runs but delayed redraws wait for idleFor.
        shadowOf(getMainLooper()).idle();
        return bmp;
    }

    /**
     * expectedFrames counts every lockCanvas since setUp, not just the ones in this interval.
     */
    void idleFor(long ms, int expectedFrames) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertEquals(expectedFrames, frames);
    }

    /**
     * Compares the blue, green and red bytes (shifts 0, 8, 16) to within 3 each and ignores alpha.
     * On failure the message shows got in hex.
     */
    static void near(int want, int got) {
        for (int s = 0; s < 24; s += 8)
            assertTrue(Integer.toHexString(got), Math.abs((want >> s & 255) - (got >> s & 255)) <= 3);
    }

    /** {minX, minY, maxX, maxY, count} of the pixels matching f. */
    static int[] box(Bitmap b, IntPredicate f) {
        // The minimums start past the far edge and the maximums at -1, so no match returns {W, H,
        // -1, -1, 0}.
        int[] r = {W, H, -1, -1, 0};
        for (int y = 0; y < H; y++)
            for (int x = 0; x < W; x++)
                if (f.test(b.getPixel(x, y))) {
                    r[0] = Math.min(r[0], x); r[1] = Math.min(r[1], y);
                    r[2] = Math.max(r[2], x); r[3] = Math.max(r[3], y); r[4]++;
                }
        return r;
    }

    @Test
    public void engineDrawsFramesAndQueuesNextWhileVisible() {
        assertSame(svc, ((LiveWallpaperEngine) created).service);
        assertNotNull(svc.prefs);
        assertNotNull(svc.bitmapLoader);
        assertEquals(W, eng.width);
        assertEquals(H, eng.height);
        shadowOf(getMainLooper()).idle();
        // The single frame so far comes from setUp. Two idle minutes add none before the engine is
        // made visible.
        idleFor(120_000, 1);
        frame();
        assertEquals(2, frames);
        // While the engine is visible, the next redraw lands exactly 60 000 ms after the last:
        // none at 59 999 ms, one at 60 000 ms.
        idleFor(59_999, 2);
        idleFor(1, 3);
        eng.onVisibilityChanged(false);
        // While hidden, the engine draws nothing, however long the clock runs.
        idleFor(120_000, 3);
        frame("random_color_pref", true);
        // With random_color_pref on, the redraw interval drops to 500 ms.
        idleFor(499, 4);
        idleFor(1, 5);
        // Once the surface is destroyed, no further frames come.
        eng.onSurfaceDestroyed(holder);
        idleFor(60_000, 5);
    }

    @Test
    public void backgroundModesDimLayerAndSettingsRebuild() {
        near(Color.BLACK, frame().getPixel(2, 2));
        near(0xFF1565C0, frame("background_pref", 1, "background_color_pref", 0xFF1565C0).getPixel(2, 2));
        Bitmap bundled = frame("background_pref", 2);
        near(BG1, bundled.getPixel(2, 2));
        near(BG1, bundled.getPixel(W - 2, H - 2));
        near(BG1, frame("background_pref", 3).getPixel(2, 2));
        // With the cached bitmap cleared, bundled mode draws black for this frame and loads a
        // bitmap as wide as the surface.
        svc.primaryBitmap = null;
        near(Color.BLACK, frame("background_pref", 2).getPixel(2, 2));
        assertEquals(W, svc.primaryBitmap.getWidth());
        near(BG1, frame().getPixel(W - 2, H - 2));
        // settings_pref true makes the engine rebuild with the new background and then store false
        // back, as the next assert checks.
        near(BG2, frame("wallpaper_background_pref", 1, "settings_pref", true).getPixel(W - 2, H - 2));
        assertFalse(prefs().getBoolean("settings_pref", true));
        near(BG1, frame("background_pref", 3).getPixel(W - 2, H - 2));
        // Expected grey: white under a black layer of alpha 128 keeps 255 × (255 − 128) / 255 ≈
        // 127 = 0x7F per channel.
        near(0xFF7F7F7F, frame("background_pref", 1, "background_color_pref", Color.WHITE, "alpha_pref", 128)
                .getPixel(W / 2, 2));
    }

    @Test
    public void nameIsPlacedInItsColourAndGlowSpreadsIt() {
        // exact catches only fully covered text pixels. lit also takes anti-aliased edges and
        // glow: any pixel whose blue byte exceeds 20.
        IntPredicate exact = p -> p == CYAN, lit = p -> Color.blue(p) > 20;
        Bitmap b = frame("name_pref", "AB", "size_pref", 0, "color_pref", CYAN);
        int[] plain = box(b, lit), full = box(b, exact);
        assertTrue(full[4] > 200);
        // The centre of the lit box must lie within 6 px of the surface centre (150, 230).
        assertEquals(W / 2, (plain[0] + plain[2]) / 2, 6);
        assertEquals(H / 2, (plain[1] + plain[3]) / 2, 6);
        int[] glow = box(frame("glow_pref", true), lit);
        assertTrue(glow[4] > plain[4]);
        // Glow must push the box more than 2 px past the plain text on the left and at the bottom.
        assertTrue(glow[0] < plain[0] - 2 && glow[3] > plain[3] + 2);
        int[] corner = box(frame("glow_pref", false, "name_pos_hor_pref", 0, "name_pos_ver_pref", 0), exact);
        // Positions 0, 0 must move the name's centre left of x 110 (150 − 40) and above y 110 (230
        // − 120).
        assertTrue((corner[0] + corner[2]) / 2 < W / 2 - 40);
        assertTrue((corner[1] + corner[3]) / 2 < H / 2 - 120);
    }
}
