/*
 * Logs the result of InMobi SDK initialization under one tag: an error message when the callback
 * receives a non-null error, and a success line otherwise. Nothing on the splash activity is
 * changed.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.util.Log;

import androidx.annotation.Nullable;

import com.inmobi.sdk.SdkInitializationListener;

class InMobiInitListener implements SdkInitializationListener {
    final SplashActivity splashActivity;

    InMobiInitListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onInitializationComplete(@Nullable Error error) {

        if (null != error) {
            Log.e("inmobi123_", "InMobi Init failed -" + error.getMessage());
        } else {
            Log.d("inmobi123_", "InMobi Init Successful");


        }
    }
}
