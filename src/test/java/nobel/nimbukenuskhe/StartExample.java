/*
 * Starts the app through Host.start, then prints the class name of the screen that comes up and
 * every piece of text in its window, walking the view tree depth first from the decor view.
 */
package nobel.nimbukenuskhe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, for the README: PlashScreen as Android starts it, its 4 s, and the screen that
 * comes up after it with the words it shows. Left out of the test run by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Activity screen = Host.start();
        System.out.println(screen.getClass().getSimpleName() + " came up after the splash. It shows:");
        printWords(screen.getWindow().getDecorView());
    }

    static void printWords(View view) {
        // Buttons and other TextView subclasses print here too, while text drawn by any other kind
        // of view is never reached.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children print in layout order, each whole subtree before the next sibling.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWords(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
