// Stand-in for the AdMob SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
