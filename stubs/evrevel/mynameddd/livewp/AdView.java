// Stand-in for the ad SDK's ad view: the code names the ad SDK's classes inside its own package.
// There is no ad service here, so the view stays empty.
package evrevel.mynameddd.livewp;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** The slot of one ad, measured to its ad size. */
public class AdView extends View {
    private AdSizes adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad service answers: the slot stays empty. */
    public void loadAd(AdLoadCallback request) {
        Log.d("Ads", "No ad available for " + adUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }
}
