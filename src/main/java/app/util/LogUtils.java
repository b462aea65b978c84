/*
 * Passes a tag and message to Android's error-level log.
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
