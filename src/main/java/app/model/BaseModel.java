package app.model;

import model.ModelCallback;

/**
 * A data model that its view model registers with as a ModelCallback (register, attach and
 * registerCallback reach the same list; unregister leaves it). onLoad and onInit are the start
 * hooks that a model overrides when it has work to do then.
 */
public abstract class BaseModel extends model.BaseModel {

    public final void register(ModelCallback callback) {
        attach(callback);
    }

    public final void registerCallback(ModelCallback callback) {
        attach(callback);
    }

    public final void unregister(ModelCallback callback) {
        callbacks.remove(callback);
    }

    public void onLoad() {
    }

    public void onInit() {
    }
}
