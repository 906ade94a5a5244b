package app.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import model.ModelCallback;

/**
 * A paged loader that keeps its observers weakly, so a view model that is gone is skipped, and
 * posts their results on the main thread through handler. refresh tells whether the current load
 * is a first page (results replace the list) or a next page (results are appended).
 */
public abstract class BaseLoader extends loader.BaseLoader {
    public final CopyOnWriteArrayList<WeakReference<ModelCallback>> observers = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean refresh = true;

    public final void setCallback(ModelCallback callback) {
        for (WeakReference<ModelCallback> observer : observers) {
            if (observer.get() == callback) {
                return;
            }
        }
        observers.add(new WeakReference<>(callback));
    }

    /** Drops the callback and any observer whose view model has been collected. */
    public final void removeCallback(ModelCallback callback) {
        for (WeakReference<ModelCallback> observer : observers) {
            ModelCallback held = observer.get();
            if (held == null || held == callback) {
                observers.remove(observer);
            }
        }
    }
}
