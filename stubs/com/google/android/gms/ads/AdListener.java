// Stand-in for the AdMob SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
