// Stand-in for AppCompat's AppCompatActivity: a framework Activity that is also a LifecycleOwner.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity implements LifecycleOwner {

    private final ActivityLifecycle lifecycle = new ActivityLifecycle();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onDestroy() {
        lifecycle.destroy(this);
        super.onDestroy();
    }

    /** RESUMED from the start until the activity is destroyed; tells event observers of ON_DESTROY. */
    private static class ActivityLifecycle extends Lifecycle {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        /**
         * Stays RESUMED until onDestroy, unlike AndroidX, whose state follows each lifecycle
         * callback and whose addObserver replays events up to it.
         */
        private State state = State.RESUMED;

        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {
            observers.remove(observer);
        }

        @NonNull
        @Override
        public State getCurrentState() {
            return state;
        }

        void destroy(LifecycleOwner owner) {
            state = State.DESTROYED;
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, Event.ON_DESTROY);
                }
            }
            observers.clear();
        }
    }
}
