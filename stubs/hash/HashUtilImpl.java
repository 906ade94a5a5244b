package hash;

import android.content.Context;

/**
 * Stand-in for the Alipay SDK's upload of its queued payment statistics (a payment service that no
 * registry serves). kind picks the gateway (2 or 3). Alipay's gateway can't be reached from here,
 * so nothing is sent: compute answers null, and the records stay queued.
 */
public final class HashUtilImpl {
    public final int kind;

    public HashUtilImpl(int kind) {
        this.kind = kind;
    }

    /** Sends one queued record; the gateway's answer, or null when it wasn't sent. */
    public Object compute(Object request, Context context, String record) {
        return null;
    }
}
