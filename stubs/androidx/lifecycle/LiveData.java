// Stand-in for AndroidX LiveData: holds a value and hands each new one to every observer at once.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LiveData<T> {

    private final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();
    private T value;
    private boolean hasValue;

    /** Also delivers the current value if one was set; the observer is dropped when the owner is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.add(observer);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            }
        });
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    /** Delivers on the calling thread. */
    protected void setValue(T value) {
        this.value = value;
        hasValue = true;
        for (Observer<? super T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
