/*
 * Provides the live wallpaper: onCreateEngine prepares preferences, a bitmap loader and both
 * background bitmaps on the service, then returns a LiveWallpaperEngine that receives the service.
 */
package evrevel.mynameddd.livewp;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper service
 */
public class MyWallpaperService extends WallpaperService {
    public PreferenceStore prefs;
    public BackgroundBitmapLoader bitmapLoader;

    public Bitmap primaryBitmap;
    public Bitmap secondaryBitmap;

    public MyWallpaperService serviceInstance;

    public static int DEFAULT_MODE = 1;
    public int delayFactor = 120;
    public int textSize;

    @Override
    public final Engine onCreateEngine() {
        serviceInstance = this;

        prefs = new PreferenceStore(this);
        bitmapLoader = new BackgroundBitmapLoader(serviceInstance);

        // A NullPointerException during loading is swallowed, leaving one or both bitmaps null.
        try {
            primaryBitmap = bitmapLoader.loadDefaultBackground();
            secondaryBitmap = bitmapLoader.loadUserBackground();
        } catch (NullPointerException ignored) {
        }

        return new LiveWallpaperEngine(this);
    }
}
