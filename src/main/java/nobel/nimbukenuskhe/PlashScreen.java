/*
 * Shows the splash layout and records the package name in a static field. It then schedules,
 * through a Handler on the UI thread, the launch of HomeScreen 4000 ms later and finishes itself
 * so Back does not return here.
 */
package nobel.nimbukenuskhe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class PlashScreen extends BaseActivity {

    /**
     * Static, so getAppPackage returns null until some instance's onCreate has run.
     */
    private static String appPackage;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plash_screen);
        appPackage = getPackageName();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), HomeScreen.class);
                startActivity(intent);
                // finish removes the splash from the back stack once HomeScreen starts.
                finish();
            }

        }, 4000L);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 4000 ms pass must not open HomeScreen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static String getAppPackage() {
        return appPackage;
    }

}
