// Stand-in for the StartApp ad SDK's banner view, which no registry serves: an empty view that
// shows no ad and fetches nothing.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.RelativeLayout;

public class Banner extends RelativeLayout {

    public Banner(Context context) {
        super(context);
    }
}
