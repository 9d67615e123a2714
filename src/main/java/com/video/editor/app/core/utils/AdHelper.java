package com.video.editor.app.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Settings that the app hands to the ad SDKs with each request.
 */
public class AdHelper {

    public static void initialize(Context context) {
        Log.d("AdHelper", "ads set up for " + context.getPackageName());
    }

    /**
     * The extras bundle for AdMobAdapter: non-personalised ads.
     */
    public static Bundle getNetworkExtras(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
