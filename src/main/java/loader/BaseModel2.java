package loader;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the view models' data models: keeps the presenters that want load results. Callers
 * register and unregister under several names (register/attach/registerListener/addListener and
 * unregister/detach/unregisterListener/removeListener); all reach the same list.
 */
public abstract class BaseModel2 {
    protected final CopyOnWriteArrayList<BasePresenter> presenters = new CopyOnWriteArrayList<>();

    public final void register(BasePresenter presenter) {
        if (presenter != null && !presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public final void addListener(BasePresenter presenter) {
        register(presenter);
    }

    public final void attach(BasePresenter presenter) {
        register(presenter);
    }

    public final void registerListener(BasePresenter presenter) {
        register(presenter);
    }

    public final void unregister(BasePresenter presenter) {
        presenters.remove(presenter);
    }

    public final void detach(BasePresenter presenter) {
        unregister(presenter);
    }

    public final void unregisterListener(BasePresenter presenter) {
        unregister(presenter);
    }

    public final void removeListener(BasePresenter presenter) {
        unregister(presenter);
    }

    /** Starts the model's first load; models that load on demand leave it empty. */
    public void load() {
    }

    public void init() {
    }

    /** Stops pending work; models with none leave it empty. */
    public void cancel() {
    }

    /** Called when the owner is cleared. */
    public void onCleared() {
    }
}
