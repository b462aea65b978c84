/*
 * Shows one remedy at a time from a category and lets the user step through them, mark favourites,
 * share the text and change its size. onCreate opens the database, loads the category's entry ids
 * (only favourites when AppSettings.mode is fav), binds views, wires one shared click listener and
 * shows the entry at the list index passed in. showNuskha always derives nuskhaId from position
 * before loading. Text size lives in the static AppSettings.textSize and is saved after each zoom
 * step. Going back syncs the category's favourite flag and picks the parent screen.
 */
package nobel.nimbukenuskhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdSession;
import app.util.AppSettings;
import app.util.AppUtils;
import app.util.FontUtils;
import app.util.PrefUtils;

import java.util.ArrayList;

public class DescScreen extends AppCompatActivity {
    Activity activity;
    CollapsingToolbarLayout collapsingToolbar;
    FloatingActionButton favButton;
    Item nuskha;
    DatabaseHelper database;
    ArrayList<Integer> ids;
    ImageView nextButton, prevButton, shareButton, zoomInButton, zoomOutButton;
    TextView nuskhaText;
    /**
     * position is an index into ids, nuskhaId the database id at that index, and catId the
     * category whose entries are listed.
     */
    int nuskhaId, catId , position;
    /**
     * Size of ids when last seen; next compares it with a fresh list to notice that favourites
     * were removed.
     */
    int total = 0;
    AdSession adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scrolling);
        activity = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.desc_toolbar);

        setSupportActionBar(toolbar);
        database = new DatabaseHelper(activity);
        // The database copy must exist before it is opened, and the id list must be loaded before
        // position is used.
        database.copyIfMissing();
        database.openDatabase();
        nuskha = new Item();
        // Missing extras fall back to category 1 and list index 1, the second entry.
        catId = getIntent().getIntExtra("cat_id",1);
        loadIds();
        total = ids.size();
        // The id extra is used as an index into ids, not as a database id.
        position = getIntent().getIntExtra("id",1);
        bindViews();
        setupToolbar();
        showNuskha();
        setupAds();
    }

    void setupAds() {
        // Chooses the ad slot by the mode HomeScreen set; any value other than fav uses the all
        // slot.
        if (AppSettings.mode.equals("fav")) {
            adHelper = new AdSession(this, "FavDescScreen", AdSession.favSlot);
        }else {
            adHelper = new AdSession(this, "AllDescScreen", AdSession.allSlot);
        }
    }

    void bindViews() {
        favButton = (FloatingActionButton) findViewById(R.id.fab);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.desc_toolbar_layout);
        nuskhaText = (TextView) findViewById(R.id.txt_text);
        prevButton = (ImageView) findViewById(R.id.prev);
        nextButton = (ImageView) findViewById(R.id.next);
        zoomInButton = (ImageView) findViewById(R.id.zoomin);
        zoomOutButton = (ImageView) findViewById(R.id.zoomout);
        shareButton = (ImageView) findViewById(R.id.share);
    }
    void setupToolbar() {

        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.colorTextLv));
        collapsingToolbar.setCollapsedTitleTypeface(FontUtils.loadHindiFont(this));
        collapsingToolbar.setExpandedTitleTypeface(FontUtils.loadHindiFont(this));
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.expandText);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.collepsText);
        favButton.setOnClickListener(createClickListener());
        prevButton.setOnClickListener(createClickListener());
        nextButton.setOnClickListener(createClickListener());
        zoomInButton.setOnClickListener(createClickListener());
        zoomOutButton.setOnClickListener(createClickListener());
        shareButton.setOnClickListener(createClickListener());
        // Restores the saved size, 21 when nothing is stored, and applies it before any entry is
        // shown.
        AppSettings.textSize = PrefUtils.loadInt(activity,"textsize", 21);
        applyTextSize();
    }

    void showNuskha() {
        loadCurrentId();
        try {
            // If the lookup throws, nuskha keeps the previously shown entry, or an empty Item on
            // first show, and the screen is filled from it.
            nuskha = database.getMethod(nuskhaId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        collapsingToolbar.setTitle(nuskha.getTitle());
        // The toolbar background is looked up by the drawable name held in AppSettings.bgDrawable.
        collapsingToolbar.setBackground(getResources().getDrawable(getResources().getIdentifier(AppSettings.bgDrawable, "drawable", getPackageName())));
        nuskhaText.setText(nuskha.getText());
        // The icon follows the stored flag: 1 means favourite, any other value means not.
        if (nuskha.getFav() == 1) {
            setFavIconOn();
        } else {
            setFavIconOff();
        }

    }

    /**
     * One listener handles all six buttons by switching on the clicked view id; each call returns
     * a new instance.
     */
    View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.fab:
                        // Toggles the flag both in the database and on the in-memory item, so the
                        // icon and later toggles agree without a reload.
                        if (nuskha.fav == 1) {
                            database.unmarkMethodFav(nuskha.getId());
                            nuskha.setFav(0);
                            setFavIconOff();
                            AppUtils.showMessage(activity, getResources().getString(R.string.remove_fav));
                        } else {
                            database.markMethodFav(nuskha.getId());
                            nuskha.setFav(1);
                            setFavIconOn();
                            AppUtils.showMessage(activity, getResources().getString(R.string.add_fav));
                        }
                        break;
                    case R.id.next:
                        // The bound uses the list as it stood before this press; position must
                        // stay below its last index to step forward.
                        if (position < ids.size() - 1) {
                            position++;
                            // The list is reloaded because favourites may have been removed on
                            // this screen. If it shrank and the shown entry is gone, the step is
                            // undone so the current slot shows the entry that moved into it.
                            // Example: with 5 ids at position 2, the current entry is unmarked and
                            // next is pressed. position becomes 3, the reload gives 4 ids,
                            // position goes back to 2, and the former ids[3] is shown.
                            if (AppSettings.mode.equalsIgnoreCase("fav")) {
                                loadIds();

                            }
                            // total is lowered to the new size so the same shrink is not handled
                            // again on the next press.
                            if (total > ids.size()) {
                                total = ids.size();
                                if (!ids.contains(nuskhaId)) {
                                    position--;
                                }

                            }
                            if (position < ids.size()) {
                                showNuskha();
                                setPrevIconOn();
                            } else {
                                // Every entry after the shown one was removed. position stays
                                // just past the shown entry, so prev shows the one before it.
                                if (ids.contains(nuskhaId)) {
                                    position--;
                                }
                                AppUtils.showMessage(activity, getResources().getString(R.string.last_nuskha));
                                setNextIconOff();
                            }
                        } else {
                            AppUtils.showMessage(activity, getResources().getString(R.string.last_nuskha));
                            setNextIconOff();
                        }
                        break;
                    case R.id.prev:
                        // Prev does not reload the list, so in fav mode it walks the list from the
                        // last reload.
                        if (position > 0) {
                            position--;
                            showNuskha();
                            setNextIconOn();
                        } else {
                            AppUtils.showMessage(activity, getResources().getString(R.string.first_nuskha));
                            setPrevIconOff();
                        }
                        break;
                    case R.id.share:
                        // Shares the title, a blank line, then the body as currently shown.
                        AppUtils.shareText(activity,nuskha.getTitle()+"\n\n"+nuskhaText.getText().toString());
                        break;
                    case R.id.zoomin:
                        // Sizes move in steps of 2 and are saved after each step. From the default
                        // 21, zoom in goes 23, 25 up to 31, where the next press only greys its
                        // icon; zoom out stops at 19 the same way.
                        if (AppSettings.textSize < 31) {
                            AppSettings.textSize += 2;
                            applyTextSize();
                            setZoomOutIconOn();
                            PrefUtils.saveInt(activity, AppSettings.textSizeKey, AppSettings.textSize);
                        } else {
                            setZoomInIconOff();
                        }
                        break;
                    case R.id.zoomout:
                        if (AppSettings.textSize > 19) {
                            AppSettings.textSize -= 2;
                            applyTextSize();
                            setZoomInIconOn();
                            PrefUtils.saveInt(activity, AppSettings.textSizeKey, AppSettings.textSize);
                        } else {
                            setZoomOutIconOff();
                        }
                        break;
                }
            }
        };
    }

    /**
     * ids.get throws IndexOutOfBoundsException when position is outside the list; next and prev
     * check bounds before calling showNuskha.
     */
    void loadCurrentId () {
        nuskhaId = ids.get(position);
    }

    /**
     * Replaces ids with a fresh list for catId, filtered to favourites in fav mode; the mode check
     * ignores case.
     */
    void loadIds() {
        if (AppSettings.mode.equalsIgnoreCase("fav")) {
            ids = database.getFavMethodIds(catId);
        } else {
            ids = database.getMethodIds(catId);
        }
    }

    void applyTextSize() {
        nuskhaText.setTextSize(AppSettings.textSize);
    }

    void launchWithAd(Intent intent) {
        adHelper.launchWithAd(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent ;
        // The category's favourite flag is first set to match whether any of its entries are still
        // favourites, so the index screens see the change.
        if (database.hasFavMethods(catId)) {
            database.markCategoryFav(catId);
        } else {
            database.unmarkCategoryFav(catId);

        }
        // In fav mode the target is the deepest screen that still has favourites: this category,
        // then the category index, then home. Other modes always return to this category's list.
        if (AppSettings.mode.equalsIgnoreCase("fav")) {
            if(database.hasFavMethods(catId)) {
                intent = new Intent(activity, SubIndexScreen.class);
                intent.putExtra("cat_id", catId);
                launchWithAd(intent);
            }else if (database.hasFavCategory()) {
                intent =  new Intent(activity,IndexScreen.class);
                launchWithAd(intent);
            }else {
                intent = new Intent(activity, HomeScreen.class);
                launchWithAd(intent);
            }
        } else {
            intent = new Intent(activity, SubIndexScreen.class);
            intent.putExtra("cat_id", catId);
            launchWithAd(intent);
        }
    }

    void setFavIconOff(){
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav1));
    }

    void setFavIconOn(){
        favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav0));
    }
    void setPrevIconOn(){
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
    }
    void setPrevIconOff(){
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
    }
    void setNextIconOn(){
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
    }
    void setNextIconOff(){
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next0));
    }
    void setZoomInIconOn(){
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }
    void setZoomInIconOff(){
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
    }
    void setZoomOutIconOn(){
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }
    void setZoomOutIconOff(){
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
    }

    @Override
    protected void onPause() {
        adHelper.pauseAds();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adHelper.resumeAds();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Ads are released and the database closed before the superclass destroy.
        adHelper.destroyAds();
        database.close();
        super.onDestroy();
    }
}
