/*
 * Robolectric tests of MainActivity's main screen, each starting it fresh through start() with
 * chosen MySharedPref values. Clicks go through the real views, and results are read from
 * Robolectric's shadows: the queue of started intents, the latest dialog and the latest toast.
 * Intents all resolve until a test calls checkActivities(true). From then on only intents
 * registered with handle() resolve, which is how the tests reach each fallback path. The ad SDKs
 * are the stubs, so no interstitial ever loads, and the tests see the actions that run after a
 * failed ad.
 */
package com.solvovia.cloneit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Market listing the rate controls are expected to open first.
     */
    private static final String MARKET = "market://details?id=com.solvovia.cloneit";
    /**
     * Shared prefs, the package manager and their shadows are all reached through this one
     * application object.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Seeds MySharedPref with key/value pairs, then starts the app as the launcher does. */
    private MainActivity start(String... keysAndValues) {
        SharedPreferences.Editor editor = app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        // Arguments are key, value pairs: start("admob", "0") stores admob=0. An odd count throws
        // at keysAndValues[i + 1].
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes at once, so the values are stored before setup() runs onCreate.
        editor.commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume and makes the window visible, which the isShown
        // checks need.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent nextStarted(MainActivity activity) {
        // Takes the oldest started intent off Robolectric's queue, so each call sees the next one;
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** With checkActivities on, only intents registered here find an activity. */
    private void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void startShowsTheControlsAndTheDefaultNetworksBanner() {
        MainActivity activity = start();
        for (int id : new int[] {R.id.casting, R.id.download, R.id.rateus, R.id.howtouse}) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
        assertTrue(activity.findViewById(R.id.imageView2).isShown());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void theFirstFlagPicksTheNetworkWhoseFailedInterstitialStillRunsTheAction() {
        String[] flags = {"admob", "fb", "iron", "unity"};
        Class<?>[] banners = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class,
                com.ironsource.mediationsdk.IronSourceBannerLayout.class, com.unity3d.services.banners.BannerView.class};
        for (int network = 0; network < flags.length; network++) {
            // Eight slots, a key and a value for each of the four flags. For network 2 this stores
            // admob=0, fb=0, iron=1, unity=1, and the iron banner is expected, so the first flag
            // set to 1 in this order wins.
            String[] prefs = new String[8];
            for (int i = 0; i < flags.length; i++) {
                prefs[2 * i] = flags[i];
                prefs[2 * i + 1] = i < network ? "0" : "1";
            }
            MainActivity activity = start(prefs);
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            // The flag name is the failure message, so a failing round names its network.
            assertEquals(flags[network], banners[network], banner.getChildAt(0).getClass());
            activity.findViewById(R.id.casting).performClick();
            // The stub interstitial never loads, yet the cast action must still start.
            assertEquals(flags[network], "android.settings.WIFI_DISPLAY_SETTINGS", nextStarted(activity).getAction());
        }
    }

    @Test
    public void withNoFlagSetAClickDoesNothing() {
        // Unlike start() with no prefs, admob=0 with the other keys absent selects no network.
        // After that, no control starts anything or opens a dialog.
        MainActivity activity = start("admob", "0");
        for (int id : new int[] {R.id.casting, R.id.download, R.id.rateus, R.id.imageView2, R.id.howtouse}) {
            activity.findViewById(id).performClick();
        }
        assertNull(nextStarted(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void castTurnsWifiOnAndOpensTheWifiDisplaySettings() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is off before launch, so the assertion shows the click turned it on.
        wifi.setWifiEnabled(false);
        MainActivity activity = start();
        activity.findViewById(R.id.casting).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", nextStarted(activity).getAction());
    }

    @Test
    public void castFallsBackToTheCastSettingsThenToAToast() {
        // Nothing resolves now, so both the Wi-Fi display settings and the cast settings fail and
        // the toast is shown.
        shadowOf(app).checkActivities(true);
        MainActivity activity = start();
        activity.findViewById(R.id.casting).performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        // With only cast settings resolvable, the next click falls back to them.
        handle(new Intent("android.settings.CAST_SETTINGS"));
        activity.findViewById(R.id.casting).performClick();
        assertEquals("android.settings.CAST_SETTINGS", nextStarted(activity).getAction());
    }

    @Test
    public void promoShowsTitleAndImageAndItsOkOpensTheUrl() throws Exception {
        // A real 8x8 PNG in a temp file; passing its path as imageUrl lets the dialog load a local
        // image.
        File image = File.createTempFile("promo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = start("title", "New app", "imageUrl", image.getPath(), "url", "https://example.com/app");
        activity.findViewById(R.id.download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New app", ((TextView) dialog.findViewById(R.id.textView10)).getText().toString());
        ImageView imageView = dialog.findViewById(R.id.imageView3);
        // The image may be set later. The loop waits up to 50 times for 100 ms, 5 s in all,
        // running the main looper's queued work after each wait, and stops once a drawable is set.
        for (int i = 0; i < 50 && imageView.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(imageView.getDrawable());
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(Uri.parse("https://example.com/app"), nextStarted(activity).getData());

        // imageView2 opens the same promo as a new dialog.
        activity.findViewById(R.id.imageView2).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        assertEquals("New app", ((TextView) second.findViewById(R.id.textView10)).getText().toString());
        // No handler is registered for the URL, so OK now gives the toast instead of starting an
        // activity.
        shadowOf(app).checkActivities(true);
        second.findViewById(R.id.btnOk).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensTheMarketListingElseTheWebListing() {
        MainActivity activity = start();
        // Without checkActivities every intent resolves, so the market URI is taken.
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Uri.parse(MARKET), nextStarted(activity).getData());

        // With only the web listing resolvable, the market intent fails and the click falls back
        // to the web URI.
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.solvovia.cloneit");
        handle(new Intent(Intent.ACTION_VIEW, web));
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(web, nextStarted(activity).getData());
    }

    @Test
    public void howToUseIsNotCancelableAndItsOkClosesIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.howtouse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back does not dismiss it, which shows the dialog is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogRatesAndNoCancelsItAndYesFinishes() {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rating = dialog.findViewById(R.id.smile_rating);
        // In the SmileRating used here, child i is level i + 1, so child 4 is level 5. It opens
        // the market listing, while level 2 below gives a thank-you toast.
        rating.getChildAt(4).performClick();
        assertEquals(Uri.parse(MARKET), nextStarted(activity).getData());
        rating.getChildAt(1).performClick();
        assertEquals("Thank you for given Review", ShadowToast.getTextOfLatestToast());
        // No handler is registered now, so level 5 ends in the no-Play toast.
        shadowOf(app).checkActivities(true);
        rating.getChildAt(4).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        // No closes only the dialog, and the activity keeps running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press builds a new dialog, read again from ShadowDialog.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
