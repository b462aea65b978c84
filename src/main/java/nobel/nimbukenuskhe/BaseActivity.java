/*
 * Gives subclasses a getActivity() that returns the activity itself.
 */
package nobel.nimbukenuskhe;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }
}
