/*
 * Drives wallpaper drawing through one Handler and one reusable runner. Becoming visible or a
 * surface size change asks for a redraw; becoming hidden or the surface being destroyed drops the
 * queued draw. The last surface width and height are kept in fields for drawing.
 */
package evrevel.mynameddd.livewp;

import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper's engine: drawRunner (TaskRunner case 7) draws one frame and queues the next
 * while the wallpaper is visible.
 */
public class LiveWallpaperEngine extends WallpaperService.Engine {
    public final MyWallpaperService service;
    public final Paint paint = new Paint();
    public final Handler handler = new Handler();
    public final TaskRunner drawRunner = new TaskRunner(7, this);
    public int width;
    public int height;
    public boolean visible;

    public LiveWallpaperEngine(MyWallpaperService service) {
        // Engine is an inner class of WallpaperService, so it must be created through an enclosing
        // service instance.
        service.super();
        this.service = service;
    }

    /**
     * Draws a frame now; any frame already queued is dropped first.
     */
    private void drawNow() {
        handler.removeCallbacks(drawRunner);
        handler.post(drawRunner);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible) {
            drawNow();
        } else {
            // Removing the queued runner ends the frame loop while the wallpaper is hidden.
            handler.removeCallbacks(drawRunner);
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // The new size is stored before the redraw is posted, so the posted frame runs after the
        // update.
        this.width = width;
        this.height = height;
        drawNow();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Marking the engine invisible and removing the queued draw stop drawing once the surface
        // is gone.
        visible = false;
        handler.removeCallbacks(drawRunner);
    }
}
