/*
 * Lets the user pick a wallpaper from a two-column grid fed by WallpaperAdapter in mode 1, in a
 * full-screen window without a title bar. It also shows a banner and loads an interstitial, which
 * the back button and the back key try to show after leaving.
 */
package evrevel.mynameddd.livewp;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Activity to display possible wallpapers for the live wallpaper
 *
 * @see StyleActivity
 * @see BackgroundSelectionActivity
 */
public class WallpaperSelectionActivity extends BaseActivity2 implements View.OnClickListener {

    public WallpaperSelectionActivity self;
    public BackgroundBitmapLoader styleStore;
    public RecyclerView recyclerView;
    public PreferenceStore preferences;
    public WallpaperAdapter adapter;
    public InterstitialAdHelper interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws;
        // the fullscreen flag hides the status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wallpaper_selection);

        // self refers to this activity; the bitmap loader below is built from it.
        self = this;

        preferences = new PreferenceStore(this);
        styleStore = new BackgroundBitmapLoader(self);

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycle_view);
        // The adapter is kept in a field, unlike in StyleActivity, so it stays reachable after
        // onCreate.
        adapter = new WallpaperAdapter(this, 1);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //Admob
        AdView bannerView = new BannerAdView(this);
        bannerView.setAdSize(AdSizes.BANNER);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        FrameLayout banner = findViewById(R.id.banner);
        banner.addView(bannerView);
        AdRequestBuilder adRequest = new AdRequestBuilder();
        bannerView.loadAd(new AdLoadCallback(adRequest));

        AdRequestBuilder adRequest2 = new AdRequestBuilder();

        // Passes 4 to InterstitialLoadCallback; interstitialAd may still be null when the user
        // leaves, and the null checks handle that case.
        InterstitialAdHelper.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdLoadCallback(adRequest2), new InterstitialLoadCallback(this, 4));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            interstitialAd.showAd(this);
        }
    }

    @Override
    public void onClick(View v) {
        // As in StyleActivity, the ad attempt runs for any view routed here, not only for the back
        // button.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
        if (interstitialAd != null) {
            interstitialAd.showAd(this);
        }
    }
}
