// Stand-in for the ad SDK's banner view: the code names the ad SDK's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.Context;

public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
