package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.content.Intent;

/**
 * A screen's interstitial callback. A loaded ad goes into the screen's interstitialAd (0
 * BackgroundSelectionActivity, 1 SettingsActivity, 3 StyleActivity, 4 WallpaperSelectionActivity);
 * on failure it stays null. 2 is SplashActivity: a loaded ad is shown, then MainActivity opens.
 */
public class InterstitialLoadCallback {
    public final Activity activity;
    public final int screen;

    public InterstitialLoadCallback(Activity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    public void onAdLoaded(InterstitialAdHelper ad) {
        switch (screen) {
            case 0:
                ((BackgroundSelectionActivity) activity).interstitialAd = ad;
                break;
            case 1:
                ((SettingsActivity) activity).interstitialAd = ad;
                break;
            case 2:
                ad.showAd(activity);
                openMain();
                break;
            case 3:
                ((StyleActivity) activity).interstitialAd = ad;
                break;
            case 4:
                ((WallpaperSelectionActivity) activity).interstitialAd = ad;
                break;
        }
    }

    public void onAdFailedToLoad(String message) {
        if (screen == 2) openMain();
    }

    private void openMain() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
