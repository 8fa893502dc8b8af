/*
 * Fallback screen that runs TaskRunner 100 ms after creation and finishes on any activity result,
 * whatever its codes.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SetWallpaperActivity extends Activity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A Handler created without arguments uses the current thread's looper, which is the main
        // thread in onCreate.
        new Handler().postDelayed(new TaskRunner(8, this), 100L);
    }
}
