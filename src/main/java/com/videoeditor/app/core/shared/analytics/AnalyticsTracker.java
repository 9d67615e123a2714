package com.videoeditor.app.core.shared.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Records a screen's events in the log, as there is no analytics service.
 */
public class AnalyticsTracker {

    private final String screenName;

    public AnalyticsTracker(Activity activity, String screenName) {
        this.screenName = screenName;
        Log.d("analytics", "screen " + screenName + " opened by " + activity.getClass().getSimpleName());
    }

    /**
     * Logs the exit event of the screen.
     */
    public void logExit() {
        Log.d("analytics", "exit " + screenName);
    }
}
