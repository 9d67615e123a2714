// Stand-in for AndroidX MotionEventCompat: forwards to the framework MotionEvent.
package androidx.core.view;

import android.view.MotionEvent;

public final class MotionEventCompat {

    private MotionEventCompat() {
    }

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
}
