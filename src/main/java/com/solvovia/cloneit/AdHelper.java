/*
 * Puts AdMob, Facebook Audience Network, ironSource and Unity Ads behind static calls that an
 * activity picks by network. Banners are built, added to the caller's container first and then
 * loaded, so a filled ad appears in place. Interstitials report through AdCallback. AdMob and
 * ironSource keep state between calls: the loaded AdMob ad, and the callback of the running
 * ironSource show. Their load must therefore come before their show, or the show ends in
 * onAdFailed. Facebook and Unity load and show in one call, and native ads replace whatever their
 * container holds once one has loaded.
 */
package com.solvovia.cloneit;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * The four ad networks behind one set of calls. Every show method ends in one call of its
 * callback, onAdClosed once the ad is dismissed or onAdFailed when there is none, so the caller's
 * action always runs.
 */
public class AdHelper {

    /**
     * onAdFailed covers every case where no ad reaches the screen: none loaded yet, a failed load,
     * or a failed show.
     */
    public interface AdCallback {
        void onAdClosed();

        void onAdFailed();
    }

    /**
     * Holds the ad from the latest loadAdmobInterstitial, and each close replaces it with a fresh
     * one. It is null before the first load, which showAdmobInterstitial treats as no ad.
     */
    static InterstitialAd admobInterstitial;
    // The ironSource SDK keeps one interstitial listener, so the show's callback is kept here.
    static AdCallback ironSourceCallback;

    public static void initAdmob(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static void initUnity(Context context, String gameId) {
        UnityAds.initialize(context, gameId);
    }

    /**
     * Ad size and unit id are set before loadAd, as the AdMob SDK requires. The view is already in
     * the container when the request goes out, so nothing more is needed to display a filled ad.
     */
    public static void loadAdmobBanner(Activity activity, ViewGroup container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookBanner(Activity activity, ViewGroup container, String placementId) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, placementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public static void loadIronSourceBanner(Activity activity, ViewGroup container) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        container.addView(banner);
        IronSource.loadBanner(banner);
    }

    public static void loadUnityBanner(Activity activity, ViewGroup container, String placementId) {
        // 320 by 50 matches AdMob's BANNER size.
        BannerView banner = new BannerView(activity, placementId, new UnityBannerSize(320, 50));
        container.addView(banner);
        banner.load();
    }

    public static void loadAdmobInterstitial(Activity activity, String adUnitId) {
        admobInterstitial = new InterstitialAd(activity);
        admobInterstitial.setAdUnitId(adUnitId);
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only plays an ad that loadAdmobInterstitial has already loaded. Nothing is loaded here, so a
     * call before any load ends in onAdFailed at once.
     */
    public static void showAdmobInterstitial(Activity activity, String adUnitId, AdCallback callback) {
        if (admobInterstitial == null || !admobInterstitial.isLoaded()) {
            callback.onAdFailed();
            return;
        }
        // The listener is set at show time so that the close reaches this call's callback, not one
        // from an earlier show.
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                callback.onAdClosed();
                // Loading right after the close lets the next show find an ad ready. The new ad
                // object gets its listener only when it is shown.
                loadAdmobInterstitial(activity, adUnitId);
            }
        });
        admobInterstitial.show();
    }

    /**
     * Facebook's interstitial is loaded here and shown as soon as it has loaded.
     */
    public static void showFacebookInterstitial(Activity activity, String placementId, AdCallback callback) {
        // A new ad object per call, so nothing is kept between shows and each show waits for a
        // fresh load.
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // show() returning false means the ad did not go on screen, so no dismissal
                // follows and the failure is reported here instead.
                if (!interstitialAd.show()) {
                    callback.onAdFailed();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callback.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onAdFailed();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Installs the one SDK-wide listener, then starts a load. A load failure reaches no callback;
     * it surfaces later as onAdFailed when showIronSourceInterstitial finds no ad ready. After a
     * close, the listener starts the next load itself.
     */
    public static void loadIronSourceInterstitial() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            @Override
            public void onInterstitialAdClosed() {
                // Reads the callback stored by the show that is now ending.
                ironSourceCallback.onAdClosed();
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                ironSourceCallback.onAdFailed();
            }
        });
        IronSource.loadInterstitial();
    }

    /**
     * Loads only when no ad is ready, so an ad already waiting is kept. Each load also re-installs
     * the listener.
     */
    public static void prepareIronSourceInterstitial() {
        if (!IronSource.isInterstitialReady()) {
            loadIronSourceInterstitial();
        }
    }

    public static void showIronSourceInterstitial(AdCallback callback) {
        if (!IronSource.isInterstitialReady()) {
            callback.onAdFailed();
            return;
        }
        // Stored before showInterstitial because the SDK may call the listener during the show. A
        // later show overwrites it.
        ironSourceCallback = callback;
        IronSource.showInterstitial();
    }

    /**
     * Unity's interstitial is loaded here and shown as soon as it has loaded.
     */
    public static void showUnityInterstitial(Activity activity, String placementId, AdCallback callback) {
        // show runs only inside the load success callback, so every call loads a fresh ad before
        // showing it. A load failure skips show and goes straight to onAdFailed.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        callback.onAdFailed();
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Every completion state counts as closed, since state is not read.
                        callback.onAdClosed();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                callback.onAdFailed();
            }
        });
    }

    /**
     * The native ad goes into the activity's own native_ad_container.
     */
    public static void loadAdmobNative(Activity activity, String adUnitId) {
        // Looked up once before the request; the loaded ad is added to it later, in the callback.
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Only the headline is shown. It is registered with setHeadlineView before
                // setNativeAd binds the ad to the view.
                UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                TextView headline = new TextView(activity);
                headline.setText(unifiedNativeAd.getHeadline());
                adView.addView(headline);
                adView.setHeadlineView(headline);
                adView.setNativeAd(unifiedNativeAd);
                // Clearing first makes each loaded ad replace the previous one instead of stacking
                // up.
                container.removeAllViews();
                container.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookNative(Activity activity, String placementId, ViewGroup container) {
        NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                container.removeAllViews();
                container.addView(NativeAdView.render(activity, nativeAd));
            }

            // On an error the container is left as it was, so an ad shown earlier stays.
            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        nativeAd.loadAd();
    }
}
