/*
 * Reacts to the video picker's interstitial ad. A failed load is only logged. Dismissing the ad or
 * failing to display it both end the picker: they release its player, finish the activity, and
 * then call its onBackPressed.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

class PickerInterstitialAdListener extends InterstitialAdEventListener {
    final VideoPickerActivity activity;

    PickerInterstitialAdListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdLoadFailed(@NonNull InMobiInterstitial ad,
                               @NonNull InMobiAdRequestStatus status) {
        super.onAdLoadFailed(ad, status);
        Log.d("inmobi123_onAdLoadFailed", "onAdLoadFailed");
    }

    @Override
    public void onAdDismissed(@NonNull InMobiInterstitial ad) {
        super.onAdDismissed(ad);
        // The player is released before finishing so playback stops at once. onAdDisplayFailed
        // runs the same exit sequence, so the picker closes whether the ad was shown or not.
        activity.player.release();
        activity.finish();
        activity.onBackPressed();
    }

    @Override
    public void onAdDisplayFailed(@NonNull InMobiInterstitial ad) {
        super.onAdDisplayFailed(ad);
        activity.player.release();
        activity.finish();
        activity.onBackPressed();
    }
}
