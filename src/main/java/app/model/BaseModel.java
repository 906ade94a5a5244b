package app.model;

import java.util.concurrent.CopyOnWriteArrayList;

import loader.BaseModel2;
import model.ModelCallback;

/**
 * A data model that its view model registers with as a ModelCallback (register, attach and
 * registerCallback reach the same list; unregister leaves it). onLoad and onInit are the start
 * hooks that a model overrides when it has work to do then.
 */
public abstract class BaseModel extends BaseModel2 {
    protected final CopyOnWriteArrayList<ModelCallback> callbacks = new CopyOnWriteArrayList<>();

    public final void register(ModelCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void attach(ModelCallback callback) {
        register(callback);
    }

    public final void registerCallback(ModelCallback callback) {
        register(callback);
    }

    public final void unregister(ModelCallback callback) {
        callbacks.remove(callback);
    }

    public void onLoad() {
    }

    public void onInit() {
    }
}
