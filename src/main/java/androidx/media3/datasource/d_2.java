package androidx.media3.datasource;

import Y4.B_2;

import java.util.Map;

public final class d_2 implements B_2 {
    public final int a;
    public d_2(int a) {

        this.a = a;
    }

    @Override
    public final boolean apply(Object s) {
        // The value of a picks the predicate, and any value other than 0 or 1 falls through to
        // HttpDataSource.a. The input is cast to match, so a wrong argument type throws
        // ClassCastException.
        switch (a) {
            case 0 -> {
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) s);
            }
            case 1 -> {
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) s);
            }
        }
        return HttpDataSource.a((String) s);
    }
}
