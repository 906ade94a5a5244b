package androidx.media3.datasource;

import com.google.common.base.Supplier;

/**
 * Each get() makes a new single-thread listening executor, the bitmap loader's default one, and
 * nothing is cached here.
 */
public final class a_2 implements Supplier {
    @Override
    public final Object get() {

        return com.google.common.util.concurrent.MoreExecutors.listeningDecorator(java.util.concurrent.Executors.newSingleThreadExecutor());
    }
}
