// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it has no ad to give.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
