/*
 * Lists name styles in a two-column grid through WallpaperAdapter in mode 0, with a banner in the
 * bottom slot and an interstitial being loaded. The back button and the back key both leave the
 * screen and then show the interstitial when one has been assigned.
 */
package evrevel.mynameddd.livewp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Activity to display possible styles for the name
 *
 * @see SettingsActivity
 * @see BackgroundSelectionActivity
 */
public class StyleActivity extends BaseActivity2 implements View.OnClickListener {

    public BackgroundBitmapLoader styleStore;
    public RecyclerView recyclerView;
    public PreferenceStore preferences;

    public InterstitialAdHelper interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_style);

        preferences = new PreferenceStore(this);
        styleStore = new BackgroundBitmapLoader(this);

        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycleView);
        // This screen uses adapter mode 0, and WallpaperSelectionActivity uses 1.
        WallpaperAdapter adapter = new WallpaperAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        //Admob
        AdView bannerView = new BannerAdView(this);
        // A standard banner size goes into the banner frame and loads with its own request.
        bannerView.setAdSize(AdSizes.BANNER);
        bannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        FrameLayout banner = findViewById(R.id.banner);
        banner.addView(bannerView);
        AdRequestBuilder adRequest = new AdRequestBuilder();
        bannerView.loadAd(new AdLoadCallback(adRequest));

        AdRequestBuilder adRequest2 = new AdRequestBuilder();

        // interstitialAd may still be null when the user leaves; the null checks below cover that
        // case.
        InterstitialAdHelper.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdLoadCallback(adRequest2), new InterstitialLoadCallback(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // Back handling from the superclass runs before the ad is shown.
        super.onBackPressed();
        if (interstitialAd != null) {
            interstitialAd.showAd(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button finishes the screen, but the ad attempt sits outside the id check,
        // so it runs for any view routed to this listener.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
        if (interstitialAd != null) {
            interstitialAd.showAd(this);
        }
    }
}
