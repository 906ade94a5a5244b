package base;

import model.ModelCallback;

/** A data model that learns its view model through setCallback and then runs onAttach. */
public abstract class BaseModel extends model.BaseModel {

    /** Runs once a view model has attached. */
    public abstract void onAttach();

    public final void setCallback(ModelCallback callback) {
        attach(callback);
        onAttach();
    }
}
