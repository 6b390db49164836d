// Stand-in for the Unity Ads SDK, which no registry here serves: it has no ad to give.
// The banner stays empty.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Fetches no ad here, unlike Unity Ads.
     */
    public void load() {
    }
}
