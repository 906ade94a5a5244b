package Z3;

import java.util.Objects;

/** Names one period of the media timeline by its unique id (a), and, for an ad, its ad group (b, -1 for content). */
public final class q_2 {
    public final Object a;
    public final int b;

    public q_2(Object periodUid) {
        this(periodUid, -1);
    }

    public q_2(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
    }

    /** Whether the period plays an ad. */
    public boolean a() {
        return b != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof q_2)) {
            return false;
        }
        q_2 id = (q_2) other;
        return Objects.equals(a, id.a) && b == id.b;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + b;
    }
}
