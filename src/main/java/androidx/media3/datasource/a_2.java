package androidx.media3.datasource;

import Y4.P;

/**
 * Each get() makes a new single-thread listening executor, the bitmap loader's default one, and
 * nothing is cached here.
 */
public final class a_2 implements P {
    @Override
    public final Object get() {

        return com.google.common.util.concurrent.MoreExecutors.listeningDecorator(java.util.concurrent.Executors.newSingleThreadExecutor());
    }
}
