// Stand-in for the StartApp ad SDK's entry point, which no registry serves: it starts nothing and
// fetches nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * appId and returnAds are ignored here, whereas the SDK's init registers the app under appId.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
