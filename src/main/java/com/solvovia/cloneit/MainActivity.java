/*
 * Drives a single main screen whose buttons open the wireless display settings, a promo dialog,
 * the store listing and a help dialog, each reached through a full-screen ad. Every ad flag, ad
 * unit id and promo field is read from the "MySharedPref" preferences, which onCreate seeds from
 * R.xml.defaults before anything reads them. The flags "admob", "fb", "iron" and "unity" are
 * always tested in that order, and the first equal to "1" picks the network for every load and
 * show call. AdHelper does the ad work and reports back through an AdCallback. Each handler runs
 * its real action from both onAdClosed and onAdFailed, so the action follows the ad whatever the
 * outcome. Back presses are replaced by an exit dialog with a rating bar.
 */
package com.solvovia.cloneit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.hsalf.smilerating.SmileRating;
import com.ironsource.mediationsdk.IronSource;

/**
 * Every handler assumes onCreate has already run, since prefs and wifiManager are assigned only
 * there; the click listeners are attached at the end of onCreate, after both are set.
 */
public class MainActivity extends AppCompatActivity {
   /**
    * Exit dialog from the most recent back press, replaced on each press. The listeners built in
    * onBackPressed read this field when they fire, so they act on whichever exit dialog was
    * created last.
    */
   Dialog dialog;
    /**
     * Obtained in onCreate and null until then; enableWifi reads it.
     */
    WifiManager wifiManager;
    /**
     * Source of every ad flag, ad unit id and promo field. A missing key reads as the empty
     * default, which never equals "1", so an unset flag counts as off.
     */
    SharedPreferences prefs;
    String appId = "YOUR_APP_ID";
    Boolean adsEnabled = true;
    boolean adLoaded = false;


    /**
     * Shows the selected network's interstitial, then calls enableWifi from either callback. When
     * no flag is "1", none of the branches runs and the tap has no effect.
     */
    private void onCastingClicked(View view) {
        if (prefs.getString("admob", "").equals("1")) {
            // onAdClosed and onAdFailed do the same thing, so the follow-up action is reached
            // whichever outcome the helper reports.
            AdHelper.showAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    enableWifi();
                }

                @Override
                public void onAdFailed() {
                    enableWifi();
                }
            });
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.showFacebookInterstitial(this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    enableWifi();
                }

                @Override
                public void onAdFailed() {
                    enableWifi();
                }
            });
        } else if (prefs.getString("iron", "").equals("1")) {
            // This show call takes no activity or ad unit id; onCreate passes the app key to
            // IronSource.init and loads the interstitial there.
            AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    enableWifi();
                }

                @Override
                public void onAdFailed() {
                    enableWifi();
                }
            });
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.showUnityInterstitial(this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    enableWifi();
                }

                @Override
                public void onAdFailed() {
                    enableWifi();
                }
            });
        }
    }

    /**
     * Uses the same flag chain as onCastingClicked and ends in showPromoDialog. imageUrl, url and
     * title are read from prefs when the callback fires, not at click time.
     */
    private void onDownloadClicked(View view) {
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.showAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.showFacebookInterstitial(this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.showUnityInterstitial(this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        }
    }

    /**
     * Routes through the interstitial, then to openPlayStore for this app's own package.
     */
    private void onRateUsClicked(View view) {
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.showAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    openPlayStore();
                }

                @Override
                public void onAdFailed() {
                    openPlayStore();
                }
            });
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.showFacebookInterstitial(this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    openPlayStore();
                }

                @Override
                public void onAdFailed() {
                    openPlayStore();
                }
            });
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    openPlayStore();
                }

                @Override
                public void onAdFailed() {
                    openPlayStore();
                }
            });
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.showUnityInterstitial(this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    openPlayStore();
                }

                @Override
                public void onAdFailed() {
                    openPlayStore();
                }
            });
        }
    }

    /**
     * Has the same follow-up as onDownloadClicked, so the image and the download button lead to
     * the same promo dialog.
     */
    private void onImageClicked(View view) {
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.showAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.showFacebookInterstitial(this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("iron", "").equals("1")) {
            // Only this path and onHowToUseClicked call prepareIronSourceInterstitial just before
            // showing; the other handlers go straight to the show call.
            AdHelper.prepareIronSourceInterstitial();
            AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.showUnityInterstitial(this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }

                @Override
                public void onAdFailed() {
                    showPromoDialog(prefs.getString("imageUrl", ""), prefs.getString("url", ""), prefs.getString("title", ""));
                }
            });
        }
    }

    /**
     * Opens the help dialog after the interstitial. The dialog then loads its own banner and shows
     * another interstitial from its OK button.
     */
    private void onHowToUseClicked(View view) {
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.showAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showHowToUseDialog();
                }

                @Override
                public void onAdFailed() {
                    showHowToUseDialog();
                }
            });

        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.showFacebookInterstitial(this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showHowToUseDialog();
                }

                @Override
                public void onAdFailed() {
                    showHowToUseDialog();
                }
            });
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.prepareIronSourceInterstitial();
            AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showHowToUseDialog();
                }

                @Override
                public void onAdFailed() {
                    showHowToUseDialog();
                }
            });
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.showUnityInterstitial(this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                @Override
                public void onAdClosed() {
                    showHowToUseDialog();
                }

                @Override
                public void onAdFailed() {
                    showHowToUseDialog();
                }
            });
        }
    }


    /**
     * Opens this app's store listing, taking the package name from the application context.
     */
    final void openPlayStore() {
        final String appPackageName = getApplicationContext().getPackageName();
        try {
            // The market scheme needs a store app to handle it. When none is installed,
            // startActivity throws ActivityNotFoundException and the web listing is tried instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Both branches end in showCastSettings, so the settings screen opens whether or not the radio
     * was already on. The boolean returned by setWifiEnabled does not change the flow.
     */
    public void enableWifi() {
        if (wifiManager.isWifiEnabled()) {
            showCastSettings();
        } else {
            wifiManager.setWifiEnabled(true);
            showCastSettings();
        }
    }

    /**
     * Builds a fresh help dialog on each call. The local final dialog shadows the field, so the OK
     * button's callbacks close this dialog, not the exit dialog held in the field.
     */
    public void showHowToUseDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.how_to_use_dialog);
        // Not cancelable, so the back key leaves it open. It closes only through dialog.dismiss in
        // the OK button's ad callbacks, and those run only when one flag is "1".
        dialog.setCancelable(false);
        // A transparent window background replaces the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Banner target inside the dialog layout; each of the four branches below fills it for its
        // network.
        LinearLayout linearLayout = dialog.findViewById(R.id.bannerAdContainer);
        // Only the admob and iron branches also load a fresh interstitial here, ready for the OK
        // button; the fb and unity branches load just a banner.
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.loadAdmobBanner(this, linearLayout, prefs.getString("admob_ad_banner", ""));
            AdHelper.loadAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""));
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.loadFacebookBanner(this, linearLayout, prefs.getString("fb_ad_banner", ""));
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.loadIronSourceBanner(this, linearLayout);
            AdHelper.loadIronSourceInterstitial();
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.loadUnityBanner(this, linearLayout, prefs.getString("unity_ad_banner", ""));
        }

        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same flag order as the loads above, so the network that filled the
                // banner is the one asked for the interstitial.
                if (prefs.getString("admob", "").equals("1")) {
                    AdHelper.showAdmobInterstitial(MainActivity.this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.dismiss();
                        }
                    });
                } else if (prefs.getString("fb", "").equals("1")) {
                    AdHelper.showFacebookInterstitial(MainActivity.this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.dismiss();
                        }
                    });
                } else if (prefs.getString("iron", "").equals("1")) {
                    AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.dismiss();
                        }
                    });
                } else if (prefs.getString("unity", "").equals("1")) {
                    AdHelper.showUnityInterstitial(MainActivity.this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
        dialog.show();

    }


    /**
     * Shows a promo card with a title, a remote image and a button that opens url. Unlike the help
     * dialog, it keeps the default cancelable setting, so back closes it.
     */
    public void showPromoDialog(String imageUrl, String url, String title) {
        final Dialog dialog = new Dialog(this);
        // The code below calls methods on bannerAdContainer, textView10, imageView3 and btnOk from
        // the no_ads layout, so each must exist there.
        dialog.setContentView(R.layout.no_ads);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout linearLayout = dialog.findViewById(R.id.bannerAdContainer);
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.loadAdmobBanner(this, linearLayout, prefs.getString("admob_ad_banner", ""));
            AdHelper.loadAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""));
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.loadFacebookBanner(this, linearLayout, prefs.getString("fb_ad_banner", ""));
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.loadIronSourceBanner(this, linearLayout);
            AdHelper.loadIronSourceInterstitial();
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.loadUnityBanner(this, linearLayout, prefs.getString("unity_ad_banner", ""));
        }
        TextView textView = dialog.findViewById(R.id.textView10);
        textView.setText(title);
        ImageView imageView = dialog.findViewById(R.id.imageView3);
        // Glide fetches the image asynchronously and center-crops it to fill imageView3.
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).centerCrop().into(imageView);

        // The button only launches a viewer for url, or shows a toast when nothing can open it.
        // The dialog stays open behind it.
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The intent carries only the VIEW action and this parsed data, so the system
                // picks a handler by the scheme of url.
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "No app can open this link", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }


    /**
     * Tries three ways to reach the wireless display screen, in order, and stops at the first that
     * launches.
     */
    public void showCastSettings() {
        try {
            // The outer catch covers only ActivityNotFoundException, which startActivity throws
            // when no activity answers this action.
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // Works on Samsung devices
                Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                // getLaunchIntentForPackage returns null when no package has this name. The
                // surrounding catch takes any Exception, so whatever this startActivity throws
                // moves on to the next attempt.
                startActivity(intent2);
            } catch (Exception e2) {
                try {
                    // Last attempt, using the cast settings action.
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e3) {
                    // Reached only when all three attempts fail.
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Replaces the default back behaviour. super is not called, so back never finishes the
     * activity by itself; each press builds a new exit dialog instead.
     */
    @Override
    public void onBackPressed() {

        dialog = new Dialog(MainActivity.this, R.style.MyDialog);
        // Tapping outside closes the dialog and leaves the activity running.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.backdlg);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        // The banner for every network, not only fb, is loaded into fbNativeAdContainer.
        LinearLayout bannerContainer = dialog.findViewById(R.id.fbNativeAdContainer);


        // The admob and iron cases also preload an interstitial so btn_no has one to show.
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.loadAdmobBanner(this, bannerContainer, prefs.getString("admob_ad_banner", ""));
            AdHelper.loadAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""));
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.loadFacebookBanner(this, bannerContainer, prefs.getString("fb_ad_banner", ""));
        } else if (prefs.getString("iron", "").equals("1")) {
            AdHelper.loadIronSourceBanner(this, bannerContainer);
            AdHelper.loadIronSourceInterstitial();
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.loadUnityBanner(this, bannerContainer, prefs.getString("unity_ad_banner", ""));
        }

        SmileRating smileRating = dialog.findViewById(R.id.smile_rating);
        smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int rating, boolean reselected) {
                // A 4 or 5 opens the store listing through the market scheme only. With no store
                // app, the catch shows a toast instead of trying the web page as openPlayStore
                // does.
                if (rating == 4 || rating == 5) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Any other rating, such as 3, only shows a toast; the dialog stays open in
                    // both cases.
                    Toast.makeText(MainActivity.this, "Thank you for given Review", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // btn_no keeps the user in the app: it shows an interstitial and cancels the exit dialog
        // from both callbacks.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (prefs.getString("admob", "").equals("1")) {
                    AdHelper.showAdmobInterstitial(MainActivity.this, prefs.getString("admob_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.cancel();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.cancel();
                        }
                    });
                } else if (prefs.getString("fb", "").equals("1")) {
                    AdHelper.showFacebookInterstitial(MainActivity.this, prefs.getString("fb_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.cancel();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.cancel();
                        }
                    });
                } else if (prefs.getString("iron", "").equals("1")) {
                    AdHelper.showIronSourceInterstitial(new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.cancel();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.cancel();
                        }
                    });
                } else if (prefs.getString("unity", "").equals("1")) {
                    AdHelper.showUnityInterstitial(MainActivity.this, prefs.getString("unity_ad_inter", ""), new AdHelper.AdCallback() {
                        @Override
                        public void onAdClosed() {
                            dialog.cancel();
                        }

                        @Override
                        public void onAdFailed() {
                            dialog.cancel();
                        }
                    });
                }

            }
        });
        // btn_yes skips any ad. Dismissing before finish keeps the dialog window from outliving
        // the activity.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Setup order matters: the layout is set before any findViewById, defaults are written before
     * prefs is read, each network is initialised before its loads, and wifiManager is set before
     * the listeners that reach enableWifi are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With readAgain false, the defaults from R.xml.defaults are applied only if they have not
        // been applied before, so values written later survive the next launch.
        PreferenceManager.setDefaultValues(this, "MySharedPref", MODE_PRIVATE, R.xml.defaults, false);
        prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // Main-screen ads: every branch fills banner_container. admob and fb also load a native
        // ad, and fb places its native ad in native_ad_container.
        if (prefs.getString("admob", "").equals("1")) {
            AdHelper.initAdmob(this, prefs.getString("admob_app_id", ""));
            AdHelper.loadAdmobBanner(this, findViewById(R.id.banner_container), prefs.getString("admob_ad_banner", ""));
            AdHelper.loadAdmobInterstitial(this, prefs.getString("admob_ad_inter", ""));
            AdHelper.loadAdmobNative(this, prefs.getString("admob_ad_native", ""));
        } else if (prefs.getString("fb", "").equals("1")) {
            AdHelper.loadFacebookBanner(this, findViewById(R.id.banner_container), prefs.getString("fb_ad_banner", ""));
            AdHelper.loadFacebookNative(this, prefs.getString("fb_ad_native", ""), findViewById(R.id.native_ad_container));
        } else if (prefs.getString("iron", "").equals("1")) {
            // This network is initialised directly with its app key rather than through AdHelper,
            // and its banner and interstitial loads follow the init.
            IronSource.init(this, prefs.getString("ironsource_app_id", ""));
            AdHelper.loadIronSourceBanner(this, findViewById(R.id.banner_container));
            AdHelper.loadIronSourceInterstitial();
        } else if (prefs.getString("unity", "").equals("1")) {
            AdHelper.initUnity(this, prefs.getString("unity_game_id", ""));
            AdHelper.loadUnityBanner(this, findViewById(R.id.banner_container), prefs.getString("unity_ad_banner", ""));
        }
        // Taken from the application context; a WifiManager obtained from an activity context can
        // keep that activity alive on older Android releases.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // The listeners are attached last, so every handler they reach finds prefs and wifiManager
        // already set.
        findViewById(R.id.casting).setOnClickListener(v -> onCastingClicked(v));

        findViewById(R.id.download).setOnClickListener(v -> onDownloadClicked(v));

        findViewById(R.id.rateus).setOnClickListener(v -> onRateUsClicked(v));

        findViewById(R.id.imageView2).setOnClickListener(v -> onImageClicked(v));

        findViewById(R.id.howtouse).setOnClickListener(v -> onHowToUseClicked(v));


    }

    /**
     * Only forwards to the superclass; the main-screen ads are loaded once, in onCreate, and are
     * not reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
