package com.ralmeria.video.editor.trimmer.Activities;

/**
 * ProgressInterstitialAdListener schedules this five seconds after an ad load fails.
 */
class RetryAdLoadRunnable implements Runnable {

    final  ProgressInterstitialAdListener adListener;

    RetryAdLoadRunnable(ProgressInterstitialAdListener adListener){
        this.adListener = adListener;
    }

    @Override
    public void run() {
        // Nothing is done when the delay elapses.
    }
}
