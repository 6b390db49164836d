// Stand-in for the ironSource SDK, which no registry here serves: it has no ad to give.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
