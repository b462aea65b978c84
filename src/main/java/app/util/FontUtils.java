package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontUtils {
    /**
     * Returns null when DroidHindi.ttf cannot be read from assets; the error is only printed.
     */
    public static Typeface loadHindiFont(Context context) {
        Typeface font = null;
        AssetManager assetManager = null;
        try {
            assetManager = context.getAssets();
            font = Typeface.createFromAsset(assetManager, "DroidHindi.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return font;
    }

    /**
     * Appends "uke", so "abc" gives "abcuke".
     */
    public static String addUkeSuffix(String s) {
        return s.concat("uke");
    }
}
