// Stand-in for AndroidX LiveData's Observer: receives each value a LiveData hands on.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
