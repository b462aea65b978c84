/*
 * Lists categories, either all of them or only favorites depending on AppSettings.mode, and opens
 * SubIndexScreen for the tapped row. onCreate loads rows through DatabaseHelper and shows them
 * with an IndexAdapter. It then builds the AdSession that every navigation, back press and
 * lifecycle callback goes through. The chosen category's title and image go through static
 * AppSettings fields, and its id travels as the "cat_id" extra.
 */
package nobel.nimbukenuskhe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.AdSession;
import app.util.AppSettings;
import adapter.IndexAdapter;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity {

    AdSession adHelper;

    DatabaseHelper database;
    ArrayList<Item> items;

    TextView titleView;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        setupView();
        setupTracker();
    }

    void setupContent() {

        setContentView(R.layout.index_screen);

        database = new DatabaseHelper(getActivity());
        // The asset copy must happen before opening, so that a first launch has a file to read.
        database.copyIfMissing();
        database.openDatabase();

        items = new ArrayList<Item>();
        try {
            // If decoding throws, items stays the empty list created above, since the assignment
            // never runs; the screen then shows no rows.
            if (AppSettings.mode.equals("fav"))
                items = database.getFavCategories();
            else
                items = database.getCategories();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    void setupTracker() {

        if (AppSettings.mode.equals("fav"))
            adHelper = new AdSession(this, "FavIndexScreen", AdSession.FAV_INDEX);
        else
            adHelper = new AdSession(this, "AllIndexScreen", AdSession.ALL_INDEX);

    }

    void setupView() {
        bindViews();
        populateViews();
        bindEvents();
    }

    void bindViews() {
        titleView = (TextView) findViewById(R.id.txt_title);
        listView = (ListView) findViewById(R.id.index_lv);
    }

    void populateViews() {
        titleView.setText(AppSettings.title);
        listView.setAdapter(new IndexAdapter(
                getActivity(), items));
    }

    void bindEvents() {
        listView.setOnItemClickListener(createItemClickListener());
    }

    /**
     * Appends "imb" to text; a null text throws NullPointerException.
     */
    public static String suffixImb(String text) {
        return text.concat("imb");
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent screen = new Intent(getActivity(), SubIndexScreen.class);
                // position indexes items, the same list given to the adapter, so it picks the row
                // that was tapped.
                AppSettings.catTitle = items.get(position).getTitle();
                AppSettings.catImage = items.get(position).getImg();
                screen.putExtra("cat_id", items.get(position).getCatId());
                openScreen(screen);
            }
        };
    }

    void openScreen(Intent screen) {

        adHelper.launchWithAd(screen);

    }

    void closeScreen(Intent intent) {

        adHelper.launchWithAd(intent);

    }

    /**
     * Back does not simply finish; it launches HomeScreen through the ad session.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getActivity(), HomeScreen.class);
        closeScreen(i);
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
        adHelper.destroyAds();
        // This also closes the handle from openDatabase.
        database.close();
        super.onDestroy();
    }
}
