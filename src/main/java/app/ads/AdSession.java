/*
 * Turns a screen's slot bits into ads. The constructor builds one AdManager per screen, with the
 * banner frame and shadow when BANNER is set and without them otherwise, and it preloads an
 * interstitial when INTERSTITIAL is set. launchWithAd, pauseAds and resumeAds then forward to that
 * AdManager until destroyAds drops it. The static fields are read at construction, so they must be
 * filled before a screen's AdSession is made.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util.LogUtils;
import nobel.nimbukenuskhe.R;

/**
 * One screen's ads, run through AdManager. The slot says what happens there: BANNER puts a banner
 * in the screen's fl_adsbar frame, INTERSTITIAL loads an ad that is shown when the screen is left,
 * and a slot may hold both. The static fields hold the configuration that HomeScreen.syncConfig
 * copies from AppConfig.
 */
public class AdSession {
    /**
     * These are bit flags, 1 and 2, and a slot is their OR: 0 gives neither, 3 gives both.
     */
    static final int BANNER = 1;
    static final int INTERSTITIAL = 2;
    /**
     * Height in dp of the shadow strip that AdManager.showBanner sets above the banner.
     */
    private static final int SHADOW_HEIGHT = 3;

    /**
     * All four list slots are 3, so they get both a banner and an interstitial.
     */
    public static final int ALL_INDEX = BANNER | INTERSTITIAL;
    public static final int FAV_INDEX = BANNER | INTERSTITIAL;
    public static final int ALL_SUB_INDEX = BANNER | INTERSTITIAL;
    public static final int FAV_SUB_INDEX = BANNER | INTERSTITIAL;

    public static String dbPath;
    public static String dbDirectory;
    public static int textSize;
    public static String categoriesTable;
    public static String mode;
    public static String appName;
    public static int allSlot;
    public static int introSlot;
    public static int homeSlot;
    public static int favSlot;
    public static int aboutSlot;

    private AdManager adManager;

    /**
     * A BANNER slot needs the screen's layout to hold fl_adsbar and ll_shadow already.
     */
    public AdSession(Activity activity, String screenName, int slot) {
        LogUtils.logError("AdSession", screenName + " slot " + slot);
        if ((slot & BANNER) != 0) {
            // The casts assume that fl_adsbar is a FrameLayout and ll_shadow a LinearLayout in the
            // screen's layout; appName is read from the static field at this moment.
            adManager = new AdManager(activity, (FrameLayout) activity.findViewById(R.id.fl_adsbar),
                    (LinearLayout) activity.findViewById(R.id.ll_shadow), appName, SHADOW_HEIGHT);
            adManager.showBanner();
        } else {
            // An AdManager is built even without a banner, so launchWithAd, pauseAds and resumeAds
            // always have one to forward to.
            adManager = new AdManager(activity, appName);
        }
        if ((slot & INTERSTITIAL) != 0) {
            adManager.loadInterstitial();
        }
    }

    /**
     * Starts the ad SDK under the configured app name; AdManager does so only while a network is
     * connected.
     */
    public static void init(Activity activity) {
        // The AdManager is not kept; only its construction matters here.
        new AdManager(activity, appName);
    }

    /**
     * Opens the next screen, shows the interstitial if one was loaded, and finishes this screen.
     */
    public void launchWithAd(Intent intent) {
        adManager.startWithAd(intent);
    }

    public void pauseAds() {
        adManager.pauseAds();
    }

    public void resumeAds() {
        adManager.resumeAds();
    }

    /**
     * Lets go of the screen's AdManager and with it the Activity.
     */
    public void destroyAds() {
        // This must be the last call on the session, since the other methods dereference
        // adManager.
        adManager = null;
    }
}
