/*
 * Saves and reads integers in the app's default SharedPreferences, and exposes a fixed prefix
 * string.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {

    private static String appPrefix = "nob";

    public static String getPrefix() {
        return appPrefix;
    }

    public static void saveInt(Context context, String key, Integer value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is stored when saveInt returns.
        editor.commit();
    }

    public static Integer loadInt(Context context, String key, Integer defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultValue when the key is absent.
        return prefs.getInt(key, defaultValue);
    }
}
