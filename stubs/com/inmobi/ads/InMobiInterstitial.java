// Stand-in for InMobi's InMobiInterstitial: never ready; every load ends in a no-fill failure.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {
    private InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void setListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Requests nothing and posts a NO_FILL failure to the main looper, unlike the real SDK, which
     * requests an ad.
     */
    public void load() {
        final InterstitialAdEventListener l = listener;
        new Handler(Looper.getMainLooper()).post(() ->
                l.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Nothing was loaded, so showing fails.
     */
    public void show() {
        final InterstitialAdEventListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onAdDisplayFailed(this));
    }
}
