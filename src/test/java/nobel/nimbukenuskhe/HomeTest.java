/*
 * Starts the app through Robolectric or Host and inspects the started Intents, dialogs, toasts,
 * looper time and typefaces that Robolectric's shadows record, covering the splash, About, the
 * rate dialog, the network-dependent paths and the Hindi font.
 */
package nobel.nimbukenuskhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Jobs 1, 4, 5, 9 and 10: the start, About, the rate dialog, the ads and the Hindi font.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashRecordsThePackageAndOpensHomeAfterFourSeconds() {
        PlashScreen plash = Robolectric.buildActivity(PlashScreen.class).setup().get();
        assertEquals("nobel.nimbukenuskhe", PlashScreen.getAppPackage());
        // Idling 3 s starts nothing, and one more second starts HomeScreen and finishes the
        // splash, so the splash's delay is over 3 s and at most 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(plash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(plash.isFinishing());
        Host.next(plash, HomeScreen.class);
    }

    @Test
    public void aboutShowsItsTextAndBackGoesHomeThroughTheSession() {
        HomeScreen home = Host.start();
        home.findViewById(R.id.home_ll_about).performClick();
        AboutScreen about = Host.next(home, AboutScreen.class);
        assertEquals(about.getString(R.string.about_nimbu), about.titleText.getText().toString());
        assertEquals(about.getString(R.string.about_text), about.aboutText.getText().toString());
        // Back both finishes About and starts HomeScreen, rather than only returning to it.
        about.onBackPressed();
        assertTrue(about.isFinishing());
        Host.next(about, HomeScreen.class);
    }

    @Test
    public void rateDialogButtonsOpenTheMarketUrls() {
        HomeScreen home = Host.start();
        int[] buttons = {R.id.ll_rate, R.id.ll_moreapp};
        // Rate opens this app's own market page, and the other button opens a publisher search.
        String[] urls = {"market://details?id=nobel.nimbukenuskhe", "market://search?q=pub:Example+Apps"};
        for (int i = 0; i < buttons.length; i++) {
            // The dialog is opened again on each round because a button click closes it, as the
            // isShowing check after the click shows.
            home.findViewById(R.id.home_ll_rm).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void withoutNetworkRateToastsAndNoBannerIsAdded() {
        HomeScreen home = Host.start();
        ConnectivityManager connectivity =
                (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppUtils.isNetworkAvailable false, so rate only toasts
        // no_internet and shows no dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.home_ll_rm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.home_ll_nuskhe).performClick();
        IndexScreen index = Host.next(home, IndexScreen.class);
        // The same missing network keeps the banner out of IndexScreen's fl_adsbar, even though
        // the list slot sets BANNER.
        assertEquals(0, ((FrameLayout) index.findViewById(R.id.fl_adsbar)).getChildCount());
    }

    @Test
    public void withNetworkAListScreenShowsOneBanner() {
        // This test relies on Robolectric's default active network being connected, which lets the
        // list screen's banner be added.
        HomeScreen home = Host.start();
        home.findViewById(R.id.home_ll_nuskhe).performClick();
        IndexScreen index = Host.next(home, IndexScreen.class);
        FrameLayout adsBar = (FrameLayout) index.findViewById(R.id.fl_adsbar);
        assertEquals(1, adsBar.getChildCount());
        assertTrue(adsBar.getChildAt(0) instanceof Banner);
    }

    @Test
    public void hindiTextUsesTheAssetFont() {
        HomeScreen home = Host.start();
        // The first child of the nuskhe button is the Hindi word that it shows.
        TextView word = (TextView) ((ViewGroup) home.findViewById(R.id.home_ll_nuskhe)).getChildAt(0);
        // Robolectric records a Typeface's asset path as its family name, so this checks which
        // font file was loaded.
        assertEquals("DroidHindi.ttf", shadowOf(word.getTypeface()).getFontDescription().getFamilyName());
    }
}
