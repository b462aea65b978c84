/*
 * Shows the about text under a title and owns an AdSession built with the about slot, which holds
 * the configured value only after HomeScreen.syncConfig has run. Back leaves for HomeScreen
 * through that session, and pause, resume and destroy are passed to it before the superclass
 * calls.
 */
package nobel.nimbukenuskhe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ads.AdSession;

public class AboutScreen extends BaseActivity {
    TextView aboutText, titleText;
    AdSession adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_screen);
        aboutText = (TextView) findViewById(R.id.about_txt_text);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(getResources().getString(R.string.about_nimbu));
       setupAds();
    }

    void setupAds() {

        adHelper = new AdSession(this, "ParichayScreen",AdSession.aboutSlot);
    }

    void launchWithAd(Intent intent) {
        adHelper.launchWithAd(intent);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getActivity(), HomeScreen.class);
        launchWithAd(intent);
    }

    /**
     * Returns s with a fixed suffix appended.
     */
    public static String addKheSuffix(String s) {
        return s.concat("khe");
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
        super.onDestroy();
    }

}
