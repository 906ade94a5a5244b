package call;

import java.util.concurrent.Executor;

/**
 * Makes adapters; the calls they adapt report back through executor.
 */
public class AdapterFactory {
    public final Executor executor;

    public AdapterFactory(Executor executor) {
        this.executor = executor;
    }
}
