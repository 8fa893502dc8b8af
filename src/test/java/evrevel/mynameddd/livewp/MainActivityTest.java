/*
 * Tests the main menu activity and the set-wallpaper screen under Robolectric. start can write a
 * remote_config.json holding a trending value. It then sets up the Firebase init provider, builds
 * MainActivity, and drains the remote config executor and the main looper so config loading
 * finishes before any button is clicked. click and view press a button and read the next started
 * intent. addChooser fakes the live wallpaper chooser with a package manager entry and an
 * ACTION_CHANGE_LIVE_WALLPAPER filter; while activity checking is on, the chooser intent resolves
 * only once that entry exists.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The main menu's intents, its trending pick, and the set-wallpaper screen it falls back to. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * APP is the store listing URL that the rate and share buttons must produce. Trending links
     * are checked against the STORE prefix only.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=", APP = STORE + "exampledev.mynameddd.livewp";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName service = new ComponentName(app, MyWallpaperService.class);

    private MainActivity start(String trending) throws Exception {
        if (trending != null) Files.writeString(new File(app.getFilesDir(), "remote_config.json").toPath(),
                new JSONObject().put("trending", trending).toString());
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each round queues a marker task and waits up to five seconds for it to run. It then
        // idles the main looper so tasks posted back from the executor also run. Repeating this
        // three times lets work that queues further work settle.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            main.remoteConfig.executor.execute(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            idle(0);
        }
        return main;
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs only the delayed messages that
        // fall due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String view(Activity a, int id) {
        Intent intent = click(a, id);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void assertChooser(Intent intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The chooser intent must name this app's wallpaper service as the component to preview.
        assertEquals(service, intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName.class));
    }

    private ComponentName addChooser() throws Exception {
        ComponentName chooser = new ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChange");
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Adding the activity alone does not let an implicit intent resolve to it. The filter with
        // CATEGORY_DEFAULT is what lets ACTION_CHANGE_LIVE_WALLPAPER match.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        return chooser;
    }

    @Test
    public void menuButtonsStartTheirIntents() throws Exception {
        MainActivity main = start(null);
        // With activity checking on and no chooser registered yet, the set-wallpaper button has to
        // fall back to the app's own SetWallpaperActivity.
        shadowOf(app).checkActivities(true);
        assertEquals(new ComponentName(app, SetWallpaperActivity.class), click(main, R.id.btn_set_wallpaper).getComponent());
        addChooser();
        assertChooser(click(main, R.id.btn_set_wallpaper));
        // Checking is turned off again so the store and share intents, which nothing in this test
        // resolves, can still start.
        shadowOf(app).checkActivities(false);
        assertEquals(new ComponentName(app, SettingsActivity.class), click(main, R.id.btn_settings).getComponent());
        assertEquals(APP, view(main, R.id.btn_rate_us));
        Intent share = click(main, R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(APP, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", view(main, R.id.btn_more_apps));
    }

    private String trending(String template) throws Exception {
        // The trending button opens a store link picked from a list, and this helper returns only
        // the package id after the STORE prefix.
        String url = view(start(template), R.id.btn_trending_app);
        assertTrue(url.startsWith(STORE));
        return url.substring(STORE.length());
    }

    /** Defaults without a template, the template's ids once fetched, the built-in list when "trending" splits to nothing. */
    @Test
    public void trendingComesFromTemplateDefaultsOrFallback() throws Exception {
        // The pick can vary, so each case asserts that the id belongs to the candidate set rather
        // than checking a single id.
        assertTrue(List.of("exampledev.defaultone.livewp", "exampledev.defaulttwo.livewp").contains(trending(null)));
        // The value "a.b&&c.d" splits on "&&" into the two ids a.b and c.d.
        assertTrue(List.of("a.b", "c.d").contains(trending("a.b&&c.d")));
        // The value "&&" splits into no ids, so the built-in list of five apps is used instead.
        assertTrue(List.of("exampledev.leddigiclock.livewp", "exampledev.neondigiclock.livewp", "exampledev.dddclock.livewp",
                "exampledev.multicolor.livewp", "exampledev.superclock.livewp").contains(trending("&&")));
    }

    @Test
    public void setWallpaperScreenOpensChooserOrToasts() throws Exception {
        shadowOf(app).checkActivities(true);
        ComponentName chooser = addChooser();
        SetWallpaperActivity screen = Robolectric.buildActivity(SetWallpaperActivity.class).create().get();
        // The screen waits 100 ms before opening the chooser. At 99 ms nothing has started, and
        // one more millisecond releases it.
        idle(99);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        idle(1);
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertChooser(started.intent);
        // Coming back from the chooser finishes the screen, even when the result is a cancel.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen.isFinishing());

        // Without the chooser the delayed start cannot resolve, so the screen shows a toast and
        // stays open.
        shadowOf(app.getPackageManager()).removeActivity(chooser);
        screen = Robolectric.buildActivity(SetWallpaperActivity.class).create().get();
        idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Preview Available"));
        assertFalse(screen.isFinishing());
    }
}
