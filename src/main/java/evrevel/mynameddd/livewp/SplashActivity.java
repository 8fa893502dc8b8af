package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/** Launcher: loads the splash interstitial (TaskRunner 9), whose callback then opens MainActivity. */
public class SplashActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Handler().postDelayed(new TaskRunner(9, this), 100L);
    }
}
