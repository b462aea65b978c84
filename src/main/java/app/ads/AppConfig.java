/*
 * Returns fixed constants only and reads nothing from a file or the network, so changing a setting
 * means changing the value returned here.
 */
package app.ads;

/**
 * The app's configuration. HomeScreen.syncConfig copies every value into AdSession and
 * AppSettings. Paths are relative to the app's data folder.
 */
public class AppConfig {

    public String getDbPath() {
        // The database file lies inside getDbDirectory's folder: "databases/" followed by "nimbu".
        return "databases/nimbu";
    }

    public String getDbDirectory() {
        return "databases/";
    }

    public int getTextSize() {
        // BrowseTest expects 21 as the text size of a remedy that is opened before any zoom.
        return 21;
    }

    /**
     * The preference key DescScreen loads the text size from.
     */
    public String getTextSizeKey() {
        return "textsize";
    }

    public String getCategoriesTable() {
        return "category";
    }

    public String getMode() {
        return "all";
    }

    public String getAppName() {
        return "NimbuKeNuskhe";
    }

    /**
     * The drawable behind DescScreen's toolbar.
     */
    public String getBgDrawable() {
        return "back_sub_lv";
    }

    public int getAllSlot() {
        return AdSession.INTERSTITIAL;
    }

    public int getIntroSlot() {
        return AdSession.INTERSTITIAL;
    }

    public int getHomeSlot() {
        return AdSession.BANNER;
    }

    public int getFavSlot() {
        return AdSession.INTERSTITIAL;
    }

    public int getAboutSlot() {
        // This is 3, both flags, so About gets both a banner and an interstitial.
        return AdSession.BANNER | AdSession.INTERSTITIAL;
    }
}
