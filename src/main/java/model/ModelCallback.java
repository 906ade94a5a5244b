package model;

/**
 * A view model that attaches itself to a BaseModel to be told of its loads: each answer as the
 * model read it, or its failure, under the key (the request's path) that tells the model's
 * requests apart. A view model that observes a paged loader instead (app.base.BaseLoader), whose
 * posted tasks reach it directly, has nothing to do here.
 */
public interface ModelCallback {
    default void onLoadFinish(BaseModel model, String key, Object data) {
    }

    /** The request failed or the server refused it; message is what the server said, or empty. */
    default void onLoadFail(BaseModel model, String key, String message) {
    }
}
