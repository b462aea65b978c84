/*
 * Plays the launcher and the activity stack for the tests. start builds PlashScreen, advances the
 * main looper past its delay and builds the HomeScreen it started; next then builds whichever
 * screen another screen started. Each screen is created fresh from the started Intent, so extras
 * such as cat_id reach it, while earlier screens stay as they were.
 */
package nobel.nimbukenuskhe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The host's part, as Android plays it: starts the app at PlashScreen, lets the splash's 4 s pass
 * and opens each screen that another one starts.
 */
final class Host {

    static HomeScreen start() {
        PlashScreen plash = Robolectric.buildActivity(PlashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(plash, HomeScreen.class);
    }

    /**
     * Opens the screen that from started first of those not opened yet; it must be a type.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the next started screen is of another type, and with a
        // NullPointerException when nothing was started, since intent is then null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
