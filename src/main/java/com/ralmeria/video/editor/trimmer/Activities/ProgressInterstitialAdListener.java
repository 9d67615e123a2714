/*
 * Listens to the progress screen's interstitial ad. A successful load is logged. A failed load
 * logs the status message and schedules a RetryAdLoadRunnable to run five seconds later.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

class ProgressInterstitialAdListener extends InterstitialAdEventListener {
    final ProgressBarActivity activity;

    ProgressInterstitialAdListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadSucceeded(@NonNull InMobiInterstitial ad,
                                  @NonNull AdMetaInfo info) {
        super.onAdLoadSucceeded(ad, info);
        Log.d("inmobi123_load_ad", "onAdLoadSucceeded");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onAdLoadFailed(@NonNull InMobiInterstitial ad,
                               @NonNull InMobiAdRequestStatus status) {
        super.onAdLoadFailed(ad, status);
        Log.d("inmobi123_onAdLoadFailed", "onAdLoadFailed");
        // String.valueOf turns a null message into the text "null", so the log call always
        // receives a string.
        Log.d("inmobi123_onAdLoadFailed", String.valueOf(status.getMessage()));

        // new Handler() uses the calling thread's Looper and throws on a thread without one. 5000
        // is in milliseconds, so the runnable runs after 5 s.
        new Handler().postDelayed(new RetryAdLoadRunnable(this), 5000);
    }
}
