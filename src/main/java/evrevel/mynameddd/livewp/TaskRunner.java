/*
 * Runs one of many unrelated small jobs, chosen by taskType, against a single target object. Each
 * case casts target to the type it needs, so a taskType paired with a target of another type
 * throws ClassCastException. Case 4 recreates an activity, with a reflective relaunch path below
 * Android P. Case 7 draws one wallpaper frame and, while the engine is visible, posts the engine's
 * drawRunner again; this forms the draw loop. Case 18 saves a string queue to SharedPreferences.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Random;

public final class TaskRunner implements Runnable {

  /**
   * Chooses the case that run takes; target must be of the type that case casts to.
   */
  public final int taskType;
  public final Object target;

  public TaskRunner(int taskType, Object target) {
    this.taskType = taskType;
    this.target = target;
  }

  /**
   * Runs under the items lock so the list cannot change during the join, and uses commit, which
   * writes before it returns. Items a and b with a comma separator are stored as a,b,.
   */
  private final void persistStrings() {
    PreferenceQueue queue = (PreferenceQueue) target;
    synchronized (queue.items) {
      SharedPreferences.Editor editor = queue.preferences.edit();
      String key = queue.key;
      // every item is followed by the separator
      StringBuilder builder = new StringBuilder();
      for (String item : queue.items) {
        builder.append(item);
        builder.append(queue.separator);
      }
      editor.putString(key, builder.toString()).commit();
    }
  }

  @Override
  public void run() {
    // Cases are not in numeric order; 12 shares the default branch with every value not listed.
    switch (taskType) {
      case 0:
        ((ComponentActivity) target).invalidateMenu();
        return;
      case 1:
        // The stored runnable runs at most once, because the field is cleared after it returns and
        // a repeat run then does nothing. An exception from the runnable leaves the field set.
        androidx.activity.a pending = (androidx.activity.a) target;
        Runnable runnable = pending.runnable;
        if (runnable != null) {
          runnable.run();
          pending.runnable = null;
          return;
        }
        return;
      case 2:
        DeferredRunner.execute((DeferredRunner) target);
        return;
      case 18:
        persistStrings();
        return;
      case 4:
        // Recreates the activity unless it is finishing, and from Android P onward uses recreate()
        // directly. Below P, a reflective path runs only when RecreateHelper.performStopMethod or
        // performStopLegacyMethod is set, and on 8.0 and 8.1 only when requestRelaunchMethod is
        // also set. That path needs the activity's token and main thread, registers
        // RecreateCallbacks and posts actions around the recreate. A missing prerequisite, a null
        // value or any Throwable leaves recreated false, and a plain recreate() follows.
        Activity activity = (Activity) target;
        if (activity.isFinishing()) {
          return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        boolean recreated = false;
        if (sdkInt >= Build.VERSION_CODES.P) {
          activity.recreate();
          recreated = true;
        } else {
          boolean legacyRelaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
          Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
          if (!legacyRelaunch || relaunchMethod != null) {
            if (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null) {
              try {
                Object token = RecreateHelper.tokenField.get(activity);
                if (token != null) {
                  Object mainThread = RecreateHelper.mainThreadField.get(activity);
                  if (mainThread != null) {
                    Application application = activity.getApplication();
                    RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(recreateCallbacks);
                    Handler handler = RecreateHelper.mainHandler;
                    // Posted before the relaunch, carrying the callbacks and the token.
                    handler.post(new PostedAction(recreateCallbacks, token, 2));
                    try {
                      // Android 8.0/8.1 relaunch through reflection instead of recreate()
                      if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                        relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null,
                            Boolean.FALSE, Boolean.FALSE);
                      } else {
                        activity.recreate();
                      }
                    } finally {
                      // Posted in finally, so it is queued whether or not the relaunch call
                      // throws.
                      handler.post(new PostedAction(application, recreateCallbacks, 3));
                    }
                    recreated = true;
                  }
                }
              } catch (Throwable ignored) {
              }
            }
          }
        }
        if (recreated) {
          return;
        }
        activity.recreate();
        return;
      case 5:
        // Flag 0 asks for the keyboard with no extra options.
        View view = (View) target;
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .showSoftInput(view, 0);
        return;
      case 6:
        // Dispatches ON_PAUSE only when no activity is resumed, and ON_STOP only when none is
        // started and a pause was already sent, so stop never goes out before pause.
        AppLifecycleOwner owner = (AppLifecycleOwner) target;
        int resumedCount = owner.resumedCount;
        if (resumedCount == 0) {
          owner.pauseSent = true;
          owner.registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (owner.startedCount == 0 && owner.pauseSent) {
          owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
          owner.stopSent = true;
          return;
        }
        return;
      case 7:
        // Draws one frame and schedules the next. If lockCanvas returns null, nothing is drawn,
        // but the next frame is still scheduled.
        LiveWallpaperEngine engine = (LiveWallpaperEngine) target;
        MyWallpaperService myWallpaperService = engine.service;
        SurfaceHolder surfaceHolder = engine.getSurfaceHolder();
        Canvas canvas = null;
        try {
          canvas = surfaceHolder.lockCanvas();
          if (canvas != null) {
            // delayFactor counts half-second steps until the next frame
            myWallpaperService.delayFactor = 120;
            // rebuild the cached images once after the settings changed
            if (myWallpaperService.prefs.sharedPreferences.getBoolean("settings_pref", false)) {
              // The flag is cleared before loading, so a failed load is not retried through this
              // branch. Modes 2 and 3 retry on their own while a bitmap is still null.
              myWallpaperService.prefs.sharedPreferences.edit().putBoolean("settings_pref", false).apply();
              try {
                myWallpaperService.primaryBitmap = Bitmap.createScaledBitmap(
                    myWallpaperService.bitmapLoader.loadDefaultBackground(), engine.width, engine.height, true);
                myWallpaperService.secondaryBitmap = Bitmap.createScaledBitmap(
                    myWallpaperService.bitmapLoader.loadUserBackground(), engine.width, engine.height, true);
              } catch (NullPointerException ignored) {
              }
            }
            // Mode 0 paints black, 1 the chosen colour, 2 primaryBitmap and 3 secondaryBitmap. Any
            // other value draws no background before the overlay.
            int backgroundMode = myWallpaperService.prefs.sharedPreferences.getInt("background_pref", 0);
            Paint textPaint = engine.paint;
            if (backgroundMode == 0) {
              canvas.drawBitmap(BackgroundBitmapLoader.createColoredBitmap(Color.BLACK), 0.0f, 0.0f, textPaint);
            } else if (backgroundMode == 1) {
              canvas.drawBitmap(
                  BackgroundBitmapLoader.createColoredBitmap(
                      myWallpaperService.prefs.sharedPreferences.getInt("background_color_pref", Color.BLACK)),
                  0.0f, 0.0f, textPaint);
            } else if (backgroundMode == 2) {
              Bitmap bitmap = myWallpaperService.primaryBitmap;
              if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, textPaint);
              } else {
                // Here and in mode 3, black stands in for this frame while both bitmaps are
                // rebuilt. A NullPointerException is swallowed, so a bitmap that is still null
                // triggers another attempt on the next frame.
                canvas.drawBitmap(BackgroundBitmapLoader.createColoredBitmap(Color.BLACK), 0.0f, 0.0f, textPaint);
                try {
                  myWallpaperService.primaryBitmap = Bitmap.createScaledBitmap(
                      myWallpaperService.bitmapLoader.loadDefaultBackground(), engine.width, engine.height, true);
                  myWallpaperService.secondaryBitmap = Bitmap.createScaledBitmap(
                      myWallpaperService.bitmapLoader.loadUserBackground(), engine.width, engine.height, true);
                } catch (NullPointerException ignored) {
                }
              }
            } else if (backgroundMode == 3) {
              Bitmap bitmap = myWallpaperService.secondaryBitmap;
              if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, textPaint);
              } else {
                canvas.drawBitmap(BackgroundBitmapLoader.createColoredBitmap(Color.BLACK), 0.0f, 0.0f, textPaint);
                try {
                  myWallpaperService.primaryBitmap = Bitmap.createScaledBitmap(
                      myWallpaperService.bitmapLoader.loadDefaultBackground(), engine.width, engine.height, true);
                  myWallpaperService.secondaryBitmap = Bitmap.createScaledBitmap(
                      myWallpaperService.bitmapLoader.loadUserBackground(), engine.width, engine.height, true);
                } catch (NullPointerException ignored) {
                }
              }
            }
            // darkening overlay
            Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // alpha_pref is the overlay alpha: 0 leaves the background as it is, and 255 covers it
            // fully in black.
            dimPaint.setColor(Color.argb(myWallpaperService.prefs.sharedPreferences.getInt("alpha_pref", 0), 0, 0, 0));
            dimPaint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(dimPaint);
            int textColor = myWallpaperService.prefs.sharedPreferences.getInt("color_pref", Color.GREEN);
            String text = myWallpaperService.prefs.sharedPreferences.getString("name_pref", "YOUR NAME");
            int length = text.length();
            // With the default size_pref of 60, the base size is 120 before the length and style
            // factors are applied.
            float baseSize = myWallpaperService.prefs.sharedPreferences.getInt("size_pref", 60) + 60;
            BackgroundBitmapLoader source = myWallpaperService.bitmapLoader;
            // queue is indexed by text length minus one and values by the style
            // preference, so both arrays must cover every reachable value.
            myWallpaperService.textSize = (int) (baseSize * ((float[]) source.queue)[length - 1]
                * ((float[]) source.values)[myWallpaperService.prefs.sharedPreferences.getInt("text_style_pref", 0)]);
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(
                myWallpaperService.bitmapLoader.loadFont(myWallpaperService.prefs.sharedPreferences.getInt("text_style_pref", 0)));
            // Converts to pixels with rounding: textSize 120 at density 2.0 gives 240.5, which is
            // truncated to 240.
            textPaint.setTextSize(
                (int) (myWallpaperService.textSize * myWallpaperService.getResources().getDisplayMetrics().density + 0.5f));
            textPaint.setTextAlign(Paint.Align.LEFT);
            if (myWallpaperService.prefs.sharedPreferences.getBoolean("random_color_pref", false)) {
              // A random colour makes the frame redraw every 500 ms instead of every 60000 ms, so
              // the colour changes twice a second.
              myWallpaperService.delayFactor = 1;
              Random random = new Random();
              textColor = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            }
            textPaint.setColor(textColor);
            if (myWallpaperService.prefs.sharedPreferences.getBoolean("glow_pref", false)) {
              // The glow radius is a tenth of the text size in pixels, so 120 at density 2.0 gives
              // 24.
              textPaint.setShadowLayer(
                  (int) (myWallpaperService.textSize / 10.0f
                      * myWallpaperService.getResources().getDisplayMetrics().density + 0.5f),
                  0.0f, 0.0f, textColor);
            } else {
              // The paint is reused across frames, so a zero radius is set to remove any glow left
              // from an earlier frame.
              textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, textColor);
            }
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            int halfWidth = Math.abs(rect.width()) / 2;
            int halfHeight = Math.abs(rect.height()) / 2;
            // positions 0..100 map around the screen centre, 50 is centred
            int stepX = (engine.width - Math.abs(rect.width())) / 100;
            int stepY = (engine.height - Math.abs(rect.height())) / 100;
            // Subtracting halfWidth centres the text on the computed x, and adding halfHeight to
            // the baseline roughly centres it vertically.
            canvas.drawText(text,
                (myWallpaperService.prefs.getHorizontalPosition() < 50
                    ? engine.width / 2 - (50 - myWallpaperService.prefs.getHorizontalPosition()) * stepX
                    : myWallpaperService.prefs.getHorizontalPosition() > 50
                        ? engine.width / 2 + (myWallpaperService.prefs.getHorizontalPosition() - 50) * stepX
                        : engine.width / 2) - halfWidth,
                (myWallpaperService.prefs.getVerticalPosition() < 50
                    ? engine.height / 2 - (50 - myWallpaperService.prefs.getVerticalPosition()) * stepY
                    : myWallpaperService.prefs.getVerticalPosition() > 50
                        ? engine.height / 2 + (myWallpaperService.prefs.getVerticalPosition() - 50) * stepY
                        : engine.height / 2) + halfHeight,
                textPaint);
          }
        } finally {
          if (canvas != null) {
            try {
              // An IllegalArgumentException from posting is ignored, so the next frame is still
              // scheduled.
              surfaceHolder.unlockCanvasAndPost(canvas);
            } catch (IllegalArgumentException ignored) {
            }
          }
        }
        Handler engineHandler = engine.handler;
        TaskRunner drawRunner = engine.drawRunner;
        // Removing first leaves at most one pending frame. When the engine is not visible, no next
        // frame is posted.
        engineHandler.removeCallbacks(drawRunner);
        if (engine.visible) {
          engineHandler.postDelayed(drawRunner, myWallpaperService.delayFactor * 500L);
        }
        return;
      case 8:
        // Opens the system live wallpaper chooser preset to MyWallpaperService, with request code
        // 0. When no activity handles that action, a toast is shown instead.
        SetWallpaperActivity ctx = (SetWallpaperActivity) target;
        try {
          Intent intent = new Intent();
          intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
          // A null package makes requireNonNull throw a NullPointerException, which the
          // ActivityNotFoundException handler does not catch.
          Package packageR = MyWallpaperService.class.getPackage();
          Objects.requireNonNull(packageR);
          intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(packageR.getName(), MyWallpaperService.class.getCanonicalName()));
          ctx.startActivityForResult(intent, 0);
          return;
        } catch (ActivityNotFoundException ignored) {
          Toast.makeText(ctx, "No Preview Available..! It seems your device does not support live wallpapers..!", Toast.LENGTH_LONG).show();
          return;
        }

      case 9:
        SplashActivity splashActivity = (SplashActivity) target;
        // Hands the splash activity and both callbacks to InterstitialAdHelper.load; nothing else
        // is done in this case.
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        InterstitialAdHelper.load(splashActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdLoadCallback(requestBuilder), new InterstitialLoadCallback(splashActivity, 2));
        return;
      case 10:
        WorkDispatcher dispatcher = (WorkDispatcher) target;
        // Wraps the dispatcher in an ActionRunnable and queues it on the dispatcher's executor
        // instead of running the work here.
        ActionRunnable action = new ActionRunnable(6, dispatcher);
        dispatcher.executor.enqueue(action);
        return;
      case 11:
        ((CarouselLayoutManager) target).n0();
        return;
      case 12:
      default:
        // Logs the intent's action as having taken too long and sets the completion's result to
        // null.
        IntentRequest request = (IntentRequest) target;
        Log.w(
            "FirebaseMessaging",
            "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
        request.completion.setResult(null);
        return;
      case 13:
        SettleTracker tracker = (SettleTracker) target;
        // posted is reset on every run, whether or not settling continues.
        tracker.posted = false;
        DragHelper dragHelper = tracker.behavior.viewDragHelper;
        // Once settling has ended, the final state is applied only when the state is 2. Otherwise
        // settleTo is called again with the same target state.
        if (dragHelper == null || !dragHelper.continueSettling()) {
          if (tracker.behavior.state == 2) {
            tracker.behavior.setStateInternal(tracker.targetState);
            return;
          }
          return;
        }
        tracker.settleTo(tracker.targetState);
        return;
      case 14:
        ((EndIconToggle) target).setActive(true);
        return;
      case 15:
        DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) target;
        // Read once, so the checked state and dropdownShowing always agree.
        boolean isPopupShowing = dropdownDelegate.dropdownView.isPopupShowing();
        dropdownDelegate.setChecked(isPopupShowing);
        dropdownDelegate.dropdownShowing = isPopupShowing;
        return;
      case 16:
        ((TextInputLayout) target).F.requestLayout();
        return;
      case 17:
        RefreshController toggle = (RefreshController) target;
        toggle.refresh(false);
        return;
    }
  }
}
