package model;

import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import callback.ResultCallback;
import loader.BaseModel2;

/**
 * A data model that view models attach to as ModelCallbacks; each answer of its requests goes to
 * all of them through loadFinish or loadFail (an Answer does that for a request). release frees
 * what the model holds when its owner goes.
 */
public abstract class BaseModel extends BaseModel2 {
    protected final CopyOnWriteArrayList<ModelCallback> callbacks = new CopyOnWriteArrayList<>();

    public final void attach(ModelCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void release() {
        callbacks.clear();
    }

    /** Tells every callback what the request named key answered. */
    public final void loadFinish(String key, Object data) {
        for (ModelCallback callback : callbacks) {
            callback.onLoadFinish(this, key, data);
        }
    }

    public final void loadFail(String key, String message) {
        for (ModelCallback callback : callbacks) {
            callback.onLoadFail(this, key, message);
        }
    }

    /**
     * The callback of one request of this model: the answer's body read by read (null when it
     * failed or can't be read) goes on under key through loadFinish, else through loadFail with
     * the server's message.
     */
    public final class Answer extends ResultCallback<String> {
        private final String key;
        private final Function<String, ?> read;

        public Answer(String key, Function<String, ?> read) {
            this.key = key;
            this.read = read;
        }

        @Override
        public void onSuccess(String body) {
            Object data = read.apply(body);
            if (data != null) {
                loadFinish(key, data);
            } else {
                loadFail(key, request.HttpRequest.messageOf(body));
            }
        }

        @Override
        public void onError(ApiException e) {
            loadFail(key, "");
        }
    }
}
