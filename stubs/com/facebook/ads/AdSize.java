// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it has no ad to give.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
