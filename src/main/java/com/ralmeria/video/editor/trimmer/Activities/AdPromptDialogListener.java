/*
 * Handles a click on the picker's dialog buttons, ignoring which one was pressed: it logs whether
 * the interstitial ad is ready, records an exit event with the analytics tracker, then shows the
 * exit ad.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.DialogInterface;
import android.util.Log;

class AdPromptDialogListener implements DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    AdPromptDialogListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("inmobi123_isReady", String.valueOf(activity.interstitialAd.isReady()));
        activity.analyticsTracker.logExit();
        activity.showExitAd();
    }
}
