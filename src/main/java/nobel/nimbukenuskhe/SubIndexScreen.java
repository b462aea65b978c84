/*
 * Lists the methods of one category, either all or only favorites depending on AppSettings.mode,
 * and opens DescScreen for the tapped row. The category id comes from the "cat_id" intent extra,
 * defaulting to 1. The header's title and image come from AppSettings fields that IndexScreen sets
 * before launching this screen. Navigation and lifecycle callbacks go through an AdSession built
 * last in onCreate.
 */
package nobel.nimbukenuskhe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.AdSession;
import app.util.AppSettings;
import adapter.SubIndexAdapter;

import java.util.ArrayList;

public class SubIndexScreen extends BaseActivity {

    AdSession adHelper;

    DatabaseHelper database;
    ArrayList<Item> items;

    TextView titleView;
    ListView listView;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupView needs the items loaded by setupContent. adHelper must exist before onResume
        // runs.
        super.onCreate(savedInstanceState);
        setupContent();
        setupView();
        setupTracker();
    }

    void setupContent() {
        setContentView(R.layout.sub_index_screen);

        database = new DatabaseHelper(getActivity());
        // Copy before open so that a first launch has a file to read.
        database.copyIfMissing();
        database.openDatabase();

        items = new ArrayList<Item>();
        try {
            // A decode failure is caught here and leaves items as the empty list above.
            if (AppSettings.mode.equals("fav"))
                items = database.getFavMethodsByCategory(getIntent().getIntExtra("cat_id", 1));
            else
                items = database.getMethodsByCategory(getIntent().getIntExtra("cat_id", 1));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    void setupTracker() {

        if (AppSettings.mode.equals("fav"))
            adHelper = new AdSession(this, "FavSubIndexScreen", AdSession.FAV_SUB_INDEX);
        else
            adHelper = new AdSession(this, "AllSubIndexScreen", AdSession.ALL_SUB_INDEX);

    }

    /**
     * Appends "el.n" to text; null text throws NullPointerException.
     */
    public static String suffixEln(String text) {
        return text.concat("el.n");
    }

    void setupView() {
        bindViews();
        populateViews();
        bindEvents();
    }

    void bindViews() {
        titleView = (TextView) findViewById(R.id.si_txt_title);
        imageView = (ImageView) findViewById(R.id.si_img_title);
        listView = (ListView) findViewById(R.id.index_lv);
    }

    void populateViews() {
        titleView.setText(AppSettings.catTitle);
        titleView.setTextSize(27.0F);
        // AppSettings.catImage is looked up as a drawable resource name in this package, so it
        // must match a drawable's name.
        imageView.setImageDrawable(getResources().getDrawable(getResources()
                .getIdentifier(AppSettings.catImage, "drawable", getPackageName())));
        // Rows are shown in the same order as items.
        listView.setAdapter(new SubIndexAdapter(getActivity(), items));
    }

    void bindEvents() {
        listView.setOnItemClickListener(createItemClickListener());
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent screen = new Intent(getActivity(), DescScreen.class);
                // The category id is forwarded unchanged, with the same default of 1.
                screen.putExtra("cat_id", getIntent().getIntExtra("cat_id", 1));
                // The "id" extra carries the row's position in this list, not the Item's database
                // id.
                screen.putExtra("id", position);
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
     * Back launches IndexScreen through the ad session. AppSettings.mode is unchanged, so that
     * screen shows the same mode.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getActivity(), IndexScreen.class);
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
