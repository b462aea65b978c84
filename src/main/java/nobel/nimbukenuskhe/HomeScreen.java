/*
 * Serves as the home menu: it opens the database, pushes configuration into shared static fields
 * and routes taps to the category index, the about screen or a rate dialog. The mode and title it
 * stores in AppSettings before opening the index decide whether later screens list all entries or
 * only favourites. One click listener type serves both the menu buttons and the buttons inside the
 * rate dialog.
 */
package nobel.nimbukenuskhe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import app.ads.AdSession;
import app.ads.AppConfig;
import app.util.AppSettings;
import app.util.AppUtils;

public class HomeScreen extends BaseActivity {
    LinearLayout nuskheButton, aboutButton, rmButton, favButton;
    Animation clickAnimation;
    DatabaseHelper db;
    Dialog rateDialog;

    AppConfig config;
    int[] iconIds = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4, R.drawable.a5, R.drawable.a6,
            R.drawable.a7, R.drawable.a8, R.drawable.a9, R.drawable.a10, R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15,
            R.drawable.back_sub_lv, R.drawable.dialog_back, R.drawable.green_arrow, R.drawable.home_about, R.drawable.home_fav, R.drawable.home_nuskhe, R.drawable.home_rm, R.drawable.img_about, R.drawable.img_moreapp,
            R.drawable.img_rate, R.drawable.plash, R.drawable.shadow, R.drawable.fav0, R.drawable.fav1, R.drawable.next, R.drawable.next0, R.drawable.next1,
            R.drawable.prev, R.drawable.prev0, R.drawable.prev1, R.drawable.share, R.drawable.share0, R.drawable.share1, R.drawable.zoomin, R.drawable.zoomin0, R.drawable.zoomin1,
            R.drawable.zoomout, R.drawable.zoomout0, R.drawable.zoomout1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);

        db = new DatabaseHelper(getActivity());


        // The database file is copied into place if absent before it is opened.
        db.copyIfMissing();

        db.openDatabase();
        // Fades from fully opaque to transparent over 300 ms, played on each tapped view.
        clickAnimation = new AlphaAnimation(1, 0);
        clickAnimation.setDuration(300);
        bindViews();
        setListeners();
        config = new AppConfig();
        syncConfig();
    }

    void bindViews() {
        nuskheButton = (LinearLayout) findViewById(R.id.home_ll_nuskhe);

        favButton = (LinearLayout) findViewById(R.id.home_ll_fav_nuskhe);

        aboutButton = (LinearLayout) findViewById(R.id.home_ll_about);
        rmButton = (LinearLayout) findViewById(R.id.home_ll_rm);
    }

    /**
     * Each button gets its own listener instance from createClickListener, all with the same
     * switch.
     */
    void setListeners() {
        nuskheButton.setOnClickListener(createClickListener());
        favButton.setOnClickListener(createClickListener());
        aboutButton.setOnClickListener(createClickListener());
        rmButton.setOnClickListener(createClickListener());
    }

    /**
     * Copies every AppConfig value into AdSession's static fields, the text size key and the
     * toolbar background into AppSettings, where DescScreen reads them, then calls AdSession.init.
     * Screens that build an AdSession read these slots, so they hold configured values only after
     * this has run.
     */
    void syncConfig() {
        AdSession.dbPath = config.getDbPath();
        AdSession.textSize = config.getTextSize();
        AdSession.dbDirectory = config.getDbDirectory();
        AppSettings.textSizeKey = config.getTextSizeKey();
        AdSession.categoriesTable = config.getCategoriesTable();
        AdSession.mode = config.getMode();
        AdSession.appName = config.getAppName();
        AppSettings.bgDrawable = config.getBgDrawable();
        AdSession.allSlot = config.getAllSlot();
        AdSession.introSlot = config.getIntroSlot();
        AdSession.homeSlot = config.getHomeSlot();
        AdSession.favSlot = config.getFavSlot();
        AdSession.aboutSlot = config.getAboutSlot();
        AdSession.init(getActivity());
    }

    View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index intent is built on every tap but used only by the two list buttons.
                Intent intent = new Intent(getActivity(), IndexScreen.class);
                view.startAnimation(clickAnimation);

                switch (view.getId()) {
                    case R.id.home_ll_nuskhe:
                        // Sets the mode that DescScreen reads to choose its id list and ad slot;
                        // all means every entry.
                        AppSettings.mode = "all";
                        AppSettings.title = getResources().getString(R.string.nuskhe);
                        startActivity(intent);
                        // The home screen finishes itself after starting the next one, so back
                        // cannot return here; AboutScreen and DescScreen start HomeScreen again
                        // instead.
                        finish();
                        break;
                    case R.id.home_ll_fav_nuskhe:
                        // Favourites open only when at least one category is marked; otherwise a
                        // message is shown and the screen stays.
                        if (db.hasFavCategory()) {
                            AppSettings.mode = "fav";
                            AppSettings.title = getResources().getString(R.string.fav_nuskhe);
                            startActivity(intent);
                            finish();
                        } else {
                            AppUtils.showMessage(getActivity(), getResources().getString(R.string.no_fav));
                        }
                        break;
                    case R.id.home_ll_about:
                        Intent aboutIntent = new Intent(getActivity(), AboutScreen.class);
                        startActivity(aboutIntent);
                        finish();
                        break;
                    case R.id.home_ll_rm:
                        // The rate dialog is offered only with a connection, checked through
                        // AppUtils.
                        if (AppUtils.isNetworkAvailable(getActivity())) {
                            showRateDialog();
                        } else {
                            AppUtils.showMessage(getActivity(), getResources().getString(R.string.no_internet));
                        }
                        break;
                    // These two ids belong to views inside the rate dialog, so rateDialog is
                    // already set when they are clicked; each closes the dialog before opening the
                    // store page.
                    case R.id.ll_rate:
                        rateDialog.dismiss();
                        AppUtils.openUrl(getActivity(), "market://details?id=nobel.nimbukenuskhe");
                        break;
                    case R.id.ll_moreapp:
                        rateDialog.dismiss();
                        AppUtils.openUrl(getActivity(), "market://search?q=pub:Example+Apps");
                        break;
                }
            }
        };
    }

    void showRateDialog() {
        rateDialog = new Dialog(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_screen, null);
        LinearLayout rateButton = (LinearLayout) dialogView.findViewById(R.id.ll_rate);
        LinearLayout appButton = (LinearLayout) dialogView.findViewById(R.id.ll_moreapp);
        rateButton.setOnClickListener(createClickListener());
        appButton.setOnClickListener(createClickListener());
        // The window feature must be requested before setContentView, or Android throws.
        rateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show.
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(dialogView);
        rateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate.
        db.close();
        super.onDestroy();
    }
}
