/*
 * Walks the screens from HomeScreen through IndexScreen and SubIndexScreen to DescScreen by
 * clicking views and handing each started Intent to Host.next. Each test then checks titles,
 * icons, toasts and preferences. The static helpers chain together: openRemedy(home, button,
 * category, row) is openIndex, then openCategory, then openRemedy. Every test starts from
 * Host.start, and homeWithFavourites first marks favourites directly in the database so that no
 * clicks are needed to set them up.
 */
package nobel.nimbukenuskhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2, 3, 6, 7, 8, 11 and 12: the category and remedy lists, one remedy and its rules, all
 * read from the shipped database behind the package check.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static IndexScreen openIndex(HomeScreen home, int button) {
        home.findViewById(button).performClick();
        return Host.next(home, IndexScreen.class);
    }

    static SubIndexScreen openCategory(IndexScreen index, int row) {
        // The clicked view is null and both position and id are row, matching IndexAdapter's ids,
        // so the screen's item listener must not need the row's view.
        index.listView.performItemClick(null, row, row);
        return Host.next(index, SubIndexScreen.class);
    }

    static DescScreen openRemedy(SubIndexScreen sub, int row) {
        sub.listView.performItemClick(null, row, row);
        return Host.next(sub, DescScreen.class);
    }

    static DescScreen openRemedy(HomeScreen home, int button, int category, int row) {
        return openRemedy(openCategory(openIndex(home, button), category), row);
    }

    static String rowTitle(ListView list, int row) {
        // getView is given no view to recycle, so it inflates a fresh row filled for this position
        // alone, whatever the ListView has laid out.
        TextView title = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.row_title);
        return title.getText().toString();
    }

    static int iconOf(ImageView view) {
        // Gives the resource id the drawable was loaded from, which tells icon states such as fav0
        // and fav1 or prev and prev0 apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void click(DescScreen desc, int id) {
        desc.findViewById(id).performClick();
    }

    @Test
    public void nuskheListsEveryCategoryWithItsImageAndBackGoesHome() {
        IndexScreen index = openIndex(Host.start(), R.id.home_ll_nuskhe);
        assertEquals(index.getString(R.string.nuskhe), index.titleView.getText().toString());
        // The nuskhe list holds three categories; rows 0 and 2 are checked by title and row 1 by
        // its image, a2.
        assertEquals(3, index.listView.getAdapter().getCount());
        assertEquals("त्वचा के लिए", rowTitle(index.listView, 0));
        assertEquals("बालों के लिए", rowTitle(index.listView, 2));
        ImageView image = (ImageView) index.listView.getAdapter()
                .getView(1, null, index.listView).findViewById(R.id.row_img);
        assertEquals(R.drawable.a2, iconOf(image));
        index.onBackPressed();
        Host.next(index, HomeScreen.class);
    }

    @Test
    public void categoryListsItsRemediesAndBackGoesToTheCategories() {
        SubIndexScreen sub = openCategory(openIndex(Host.start(), R.id.home_ll_nuskhe), 1);
        assertEquals("पेट के लिए", sub.titleView.getText().toString());
        // The remedy list shows the chosen category's title and the same image, a2, that its row
        // had in the index.
        assertEquals(R.drawable.a2, iconOf(sub.imageView));
        assertEquals(3, sub.listView.getAdapter().getCount());
        assertEquals("अपच", rowTitle(sub.listView, 0));
        assertEquals("जी मिचलाना", rowTitle(sub.listView, 2));
        sub.onBackPressed();
        Host.next(sub, IndexScreen.class);
    }

    @Test
    public void remedyShowsTitleTextAndBackgroundAndBackGoesToItsCategory() {
        DescScreen desc = openRemedy(Host.start(), R.id.home_ll_nuskhe, 0, 1);
        assertEquals("तैलीय त्वचा", desc.collapsingToolbar.getTitle().toString());
        assertTrue(desc.nuskhaText.getText().toString().startsWith("एक चम्मच निम्बू के रस में"));
        assertEquals(R.drawable.back_sub_lv,
                shadowOf(desc.collapsingToolbar.getBackground()).getCreatedFromResId());
        // fav1 is the icon of an unmarked remedy; marking one turns it to fav0, as the favourites
        // test shows.
        assertEquals(R.drawable.fav1, iconOf(desc.favButton));
        desc.onBackPressed();
        // Back from a remedy reopens its category's list; the category in row 0 comes back as
        // cat_id 1.
        assertEquals(1, Host.next(desc, SubIndexScreen.class).getIntent().getIntExtra("cat_id", 0));
    }

    @Test
    public void favouritesOpenOnlyOnceARemedyIsMarked() {
        HomeScreen home = Host.start();
        // With no favourite yet, the button only toasts no_fav and starts nothing.
        home.findViewById(R.id.home_ll_fav_nuskhe).performClick();
        assertEquals(home.getString(R.string.no_fav), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        DescScreen desc = openRemedy(home, R.id.home_ll_nuskhe, 1, 0);
        // Marks "अपच", row 0 of category 1, which toasts add_fav.
        click(desc, R.id.fab);
        assertEquals(desc.getString(R.string.add_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav0, iconOf(desc.favButton));
        // Three backs lead to HomeScreen again, and each step is started by the screen that is
        // left.
        desc.onBackPressed();
        SubIndexScreen sub = Host.next(desc, SubIndexScreen.class);
        sub.onBackPressed();
        IndexScreen index = Host.next(sub, IndexScreen.class);
        index.onBackPressed();

        IndexScreen favourites = openIndex(Host.next(index, HomeScreen.class), R.id.home_ll_fav_nuskhe);
        assertEquals(favourites.getString(R.string.fav_nuskhe), favourites.titleView.getText().toString());
        // Only the category of the marked remedy appears under favourites, and it holds only that
        // remedy.
        assertEquals(1, favourites.listView.getAdapter().getCount());
        assertEquals("पेट के लिए", rowTitle(favourites.listView, 0));
        SubIndexScreen favSub = openCategory(favourites, 0);
        assertEquals(1, favSub.listView.getAdapter().getCount());
        DescScreen favDesc = openRemedy(favSub, 0);
        assertEquals("अपच", favDesc.collapsingToolbar.getTitle().toString());
        // A second click on the marked remedy unmarks it, giving remove_fav and the fav1 icon.
        click(favDesc, R.id.fab);
        assertEquals(favDesc.getString(R.string.remove_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav1, iconOf(favDesc.favButton));
    }

    @Test
    public void nextAndPrevStopAtTheEndsOfTheCategory() {
        // Category 0 holds three remedies, so from row 0 prev has nowhere to go.
        DescScreen desc = openRemedy(Host.start(), R.id.home_ll_nuskhe, 0, 0);
        click(desc, R.id.prev);
        assertEquals(desc.getString(R.string.first_nuskha), ShadowToast.getTextOfLatestToast());
        // prev0 and next0 are the icons shown at an end; prev and next come back once the remedy
        // moves away from that end.
        assertEquals(R.drawable.prev0, iconOf(desc.prevButton));
        click(desc, R.id.next);
        assertEquals(R.drawable.prev, iconOf(desc.prevButton));
        click(desc, R.id.next);
        assertEquals("कोहनी का कालापन", desc.collapsingToolbar.getTitle().toString());
        click(desc, R.id.next);
        // At row 2, next only toasts last_nuskha and keeps the title.
        assertEquals(desc.getString(R.string.last_nuskha), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.next0, iconOf(desc.nextButton));
        assertEquals("कोहनी का कालापन", desc.collapsingToolbar.getTitle().toString());
        // prev from the last remedy returns to row 1 and restores the next icon.
        click(desc, R.id.prev);
        assertEquals(R.drawable.next, iconOf(desc.nextButton));
        assertEquals("तैलीय त्वचा", desc.collapsingToolbar.getTitle().toString());
    }

    @Test
    public void zoomStepsByTwoBetween19And31AndTheSizeIsKept() {
        HomeScreen home = Host.start();
        DescScreen desc = openRemedy(home, R.id.home_ll_nuskhe, 0, 0);
        assertEquals(21f, desc.nuskhaText.getTextSize(), 0.01f);
        // The size moves in steps of two with 19 as the floor: the first zoomout gives 19, and the
        // second stays there and shows zoomout0.
        click(desc, R.id.zoomout);
        click(desc, R.id.zoomout);
        assertEquals(19f, desc.nuskhaText.getTextSize(), 0.01f);
        assertEquals(R.drawable.zoomout0, iconOf(desc.zoomOutButton));
        // From 19, six clicks reach 31 (21, 23, 25, 27, 29, 31); the seventh stays at 31 and shows
        // zoomin0.
        for (int i = 0; i < 7; i++) {
            click(desc, R.id.zoomin);
        }
        assertEquals(31f, desc.nuskhaText.getTextSize(), 0.01f);
        assertEquals(R.drawable.zoomin0, iconOf(desc.zoomInButton));
        // The size is stored under AppConfig's "textsize" key in the default preferences.
        assertEquals(31, PreferenceManager.getDefaultSharedPreferences(desc).getInt("textsize", 0));

        desc.onBackPressed();
        // Another remedy of the same category, row 1, opens at the stored 31 rather than the
        // configured 21.
        DescScreen again = openRemedy(Host.next(desc, SubIndexScreen.class), 1);
        assertEquals(31f, again.nuskhaText.getTextSize(), 0.01f);
    }

    @Test
    public void shareSendsTitleAndTextAsPlainText() {
        DescScreen desc = openRemedy(Host.start(), R.id.home_ll_nuskhe, 2, 0);
        click(desc, R.id.share);
        Intent chooser = shadowOf(desc).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the title, a blank line, then the remedy's text; category 2, row 0 is
        // "रूसी".
        assertEquals("रूसी\n\n" + desc.nuskhaText.getText(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Marks remedies and their categories through HomeScreen's own DatabaseHelper.
     */
    static HomeScreen homeWithFavourites(int[] methodIds, int... catIds) {
        HomeScreen home = Host.start();
        for (int id : methodIds) {
            // These are database ids, not list rows.
            home.db.markMethodFav(id);
        }
        for (int id : catIds) {
            home.db.markCategoryFav(id);
        }
        return home;
    }

    @Test
    public void favouriteWalkReloadsAfterAnUnmark() {
        // Remedies 1, 2 and 3 and category 1 are marked, so the favourites list opens on one
        // category.
        HomeScreen home = homeWithFavourites(new int[]{1, 2, 3}, 1);
        DescScreen desc = openRemedy(home, R.id.home_ll_fav_nuskhe, 0, 0);
        // Unmarking the shown remedy leaves the walk in place: next still reaches the other two.
        click(desc, R.id.fab);
        click(desc, R.id.next);
        assertEquals("तैलीय त्वचा", desc.collapsingToolbar.getTitle().toString());
        click(desc, R.id.next);
        assertEquals("कोहनी का कालापन", desc.collapsingToolbar.getTitle().toString());
        click(desc, R.id.next);
        assertEquals(desc.getString(R.string.last_nuskha), ShadowToast.getTextOfLatestToast());

        // The last remedy is unmarked, the walk steps back, and the shown remedy's mark is
        // toggled. After that, next reports last_nuskha and stays on "तैलीय त्वचा", so "कोहनी का
        // कालापन" no longer follows in the walk.
        click(desc, R.id.fab);
        click(desc, R.id.prev);
        click(desc, R.id.fab);
        click(desc, R.id.next);
        assertEquals(desc.getString(R.string.last_nuskha), ShadowToast.getTextOfLatestToast());
        assertEquals("तैलीय त्वचा", desc.collapsingToolbar.getTitle().toString());
    }

    @Test
    public void backFromAFavouriteGoesWhereFavouritesRemain() {
        // Remedies 1, 2 and 4 are marked under categories 1 and 2: the first favourite category
        // holds two of them and the other category holds one.
        HomeScreen home = homeWithFavourites(new int[]{1, 2, 4}, 1, 2);
        DescScreen desc = openRemedy(home, R.id.home_ll_fav_nuskhe, 0, 0);
        click(desc, R.id.fab);
        // Because another favourite remains in the category, back goes to that category's list.
        desc.onBackPressed();
        SubIndexScreen sub = Host.next(desc, SubIndexScreen.class);
        assertEquals(1, sub.listView.getAdapter().getCount());

        DescScreen lastInCategory = openRemedy(sub, 0);
        click(lastInCategory, R.id.fab);
        // With that category now empty, back goes to the favourite categories, where only "पेट के
        // लिए" remains.
        lastInCategory.onBackPressed();
        IndexScreen index = Host.next(lastInCategory, IndexScreen.class);
        assertEquals(1, index.listView.getAdapter().getCount());
        assertEquals("पेट के लिए", rowTitle(index.listView, 0));

        DescScreen lastOfAll = openRemedy(openCategory(index, 0), 0);
        click(lastOfAll, R.id.fab);
        // With no favourite left at all, back goes straight to HomeScreen.
        lastOfAll.onBackPressed();
        Host.next(lastOfAll, HomeScreen.class);
    }
}
