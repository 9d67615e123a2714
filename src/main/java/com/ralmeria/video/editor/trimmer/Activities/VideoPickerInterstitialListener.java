/*
 * Logs InMobi interstitial load results for VideoPickerActivity; both overrides call the
 * superclass version first, and a failure also logs the status message, through String.valueOf so
 * a null message prints as "null".
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

class VideoPickerInterstitialListener extends InterstitialAdEventListener {
    final VideoPickerActivity activity;

    VideoPickerInterstitialListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        super.onAdLoadSucceeded(inMobiInterstitial, adMetaInfo);

        Log.d("inmobi123_load_ad", "onAdLoadSucceeded");
    }

    /**
     * The tag is 24 characters, above the 23-character limit that lint's LongLogTag check
     * enforces, so that check is suppressed here.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull InMobiAdRequestStatus status) {
        super.onAdLoadFailed(inMobiInterstitial, status);

        Log.d("inmobi123_onAdLoadFailed", "onAdLoadFailed");
        Log.d("inmobi123_onAdLoadFailed", String.valueOf(status.getMessage()));
    }
}
