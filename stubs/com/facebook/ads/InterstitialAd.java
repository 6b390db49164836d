// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it has no ad to give.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Fails at once, inside loadAd; the real SDK reports later.
        adListener.onError(this, AdError.NO_FILL);
    }

    public boolean show() {
        return false;
    }
}
