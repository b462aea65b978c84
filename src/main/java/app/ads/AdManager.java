/*
 * Wraps the StartApp SDK for one activity: it starts the SDK, places a banner, loads an
 * interstitial and shows it while switching screens. Each constructor creates a StartAppAd and
 * calls loadAds, which initialises the SDK only when a network is connected. Callers start a load
 * with loadInterstitial before startWithAd, and pass onPause and onResume on through pauseAds and
 * resumeAds. Every ad call that needs the network first checks isNetworkAvailable.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import nobel.nimbukenuskhe.R;

@SuppressWarnings("deprecation")
public class AdManager {
    private Activity activity;
    private LinearLayout adLayout;
    /**
     * Set once loadInterstitial has started a load; startWithAd shows the ad only when it is true.
     */
    private boolean isLoaded = false;
    private StartAppAd startApp;
    private String appId;
    private int height;
    private FrameLayout bannerFrame;

    /**
     * Banner form. bannerFrame, adLayout and height (in dp) are needed only by showBanner.
     */
    AdManager(Activity activity, FrameLayout bannerFrame, LinearLayout adLayout, String appId, int height) {
        this.activity = activity;
        this.adLayout = adLayout;
        this.bannerFrame = bannerFrame;
        this.appId = appId;
        this.height = height;
        startApp = new StartAppAd(activity);
        loadAds();
    }

    /**
     * Form without banner views: bannerFrame and adLayout stay null, so showBanner must not be
     * called on an instance built this way.
     */
    AdManager(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        startApp = new StartAppAd(activity);
        loadAds();
    }

    /**
     * Converts dp to pixels with the screen density and truncates, e.g. 50 dp at density 2.75
     * gives 137.5, so 137 px.
     */
    private static int getPx(Activity activity, int dp) {
        Resources r = activity.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private Activity getActivity() {
        return activity;
    }

    private void loadAds() {
        if (isNetworkAvailable(getActivity())) {
            StartAppSDK.init(getActivity(), appId, false);
            StartAppAd.disableSplash();
        }

    }

    void showBanner() {
        if (isNetworkAvailable(getActivity())) {
            bannerFrame.setVisibility(View.VISIBLE);
            // adLayout is resized to the banner height and placed above the view fl_adsbar, which
            // needs adLayout to sit in a RelativeLayout.
            RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPx(getActivity(), height));
            adParam.addRule(RelativeLayout.ABOVE, R.id.fl_adsbar);
            adLayout.setLayoutParams(adParam);
            Banner startAppBanner = new Banner(activity);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            startAppBanner.setLayoutParams(bannerParameters);
            startAppBanner.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each call adds one more Banner to bannerFrame.
            bannerFrame.addView(startAppBanner);
        }
    }

    void loadInterstitial() {
        if (isNetworkAvailable(getActivity())) {
            isLoaded = true;
            startApp.loadAd();
        }
    }

    void startWithAd(Intent intent) {

        // The next screen is started before the ad is shown, and this activity is finished last.
        activity.startActivity(intent);
        if (isLoaded) {
            startApp.showAd();
        }
        activity.finish();

    }

    void pauseAds() {
        startApp.onPause();
    }

    void resumeAds() {
        startApp.onResume();
    }

    private boolean isNetworkAvailable(Activity activity) {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

}
