/*
 * Background wait on the splash screen. Afterwards it opens VideoPickerActivity and finishes the
 * splash.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;

class SplashNavigationThread extends Thread {
    final  SplashActivity splashActivity;

    SplashNavigationThread(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        int spend=0;
        try {
            // Waits in 100 ms steps while adsEnabled holds, up to delayMillis; for example, 3000
            // gives at most 30 sleeps. If adsEnabled is false, the loop ends at once.
            while (splashActivity.adsEnabled&&spend < splashActivity.delayMillis) {
                sleep(100);
                if (splashActivity.adsEnabled){
                    spend += 100;
                }
            }
        } catch (Exception e) {
            // navigation still happens in the finally block
        } finally {
            splashActivity.startActivity(new Intent(splashActivity, VideoPickerActivity.class));
            splashActivity.finish();
        }
    }
}
