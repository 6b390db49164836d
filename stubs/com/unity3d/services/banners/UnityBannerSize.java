// Stand-in for the Unity Ads SDK, which no registry here serves: it has no ad to give.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Discards both sizes, unlike Unity Ads.
     */
    public UnityBannerSize(int width, int height) {
    }
}
