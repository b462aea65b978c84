/*
 * Loads the DroidHindi.ttf asset as a Typeface, returning null if it cannot be created, and
 * appends a fixed suffix to a string.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public static Typeface loadHindiFont(Context context) {
        Typeface font = null;
        try {
            font = Typeface.createFromAsset(context.getAssets(), "DroidHindi.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return font;
    }

    public static String addUkeSuffix(String s) {
        return s.concat("uke");
    }
}
