/*
 * Google Mobile Ads listener that keeps its ProgressBarActivity and overrides only the failed-load
 * callback, with an empty body.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import com.google.android.gms.ads.AdListener;

class ProgressBarAdListener extends AdListener {
    final ProgressBarActivity activity;

    ProgressBarAdListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
