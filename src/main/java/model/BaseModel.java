package model;

import java.util.concurrent.CopyOnWriteArrayList;

import loader.BaseModel2;

/**
 * A data model that view models attach to as ModelCallbacks; release frees what the model holds
 * when its owner goes.
 */
public abstract class BaseModel extends BaseModel2 {
    protected final CopyOnWriteArrayList<ModelCallback> callbacks = new CopyOnWriteArrayList<>();

    public final void attach(ModelCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public abstract void release();
}
