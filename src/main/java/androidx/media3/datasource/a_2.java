package androidx.media3.datasource;

import Y4.P;

/**
 * Each get() calls DataSourceBitmapLoader.a() again, and nothing is cached here.
 */
public final class a_2 implements P {
    @Override
    public final Object get() {

        return DataSourceBitmapLoader.a();
    }
}
