// Stand-in for the AdMob SDK, which no registry here serves: it has no ad to give.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
