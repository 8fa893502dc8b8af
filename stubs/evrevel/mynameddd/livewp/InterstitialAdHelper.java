// Stand-in for the ad SDK's interstitial ad: the code names the ad SDK's classes inside its own package.
// There is no ad service here, so no ad ever loads.
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdHelper {
    /** Answers on the main thread that no ad is available. */
    public static void load(Activity activity, String adUnitId, AdLoadCallback request,
            InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No ad available"));
    }

    /** Shows the ad; with none loaded there is nothing to show. */
    public void showAd(Activity activity) {
    }
}
