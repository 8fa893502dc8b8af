/*
 * Starts the app from the package's launch intent under Robolectric and lets the splash's delayed
 * task run. It then checks that the splash finished and started MainActivity, and that
 * MainActivity builds with its set-wallpaper button and its remote config.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as the launcher does: the splash goes on to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void launcherGoesThroughSplashToMainMenu() {
        // The Firebase init provider is set up first, so Firebase is initialised before any
        // activity uses it.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // 200 ms covers the splash's 100 ms delay, so its TaskRunner has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.btn_set_wallpaper));
        assertNotNull(main.remoteConfig);
    }
}
