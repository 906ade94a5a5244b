package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class d_2 implements Predicate {
    public final int a;
    public d_2(int a) {

        this.a = a;
    }

    @Override
    public final boolean apply(Object s) {
        // The value of a picks the predicate, and any value other than 0 or 1 falls through to
        // HttpDataSource.REJECT_PAYWALL_TYPES. The input is cast to match, so a wrong argument type throws
        // ClassCastException.
        switch (a) {
            case 0 -> {
                // The headers map keeps only entries with a key (its private filter, inlined).
                return ((Map.Entry) s).getKey() != null;
            }
            case 1 -> {
                return (String) s != null;
            }
        }
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) s);
    }
}
