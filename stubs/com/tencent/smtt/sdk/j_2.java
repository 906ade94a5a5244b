package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 SDK's log entry (com.tencent.smtt.sdk), which no registry serves: the result
 * code and detail that callers set before handing it to the log report (k_2).
 */
public final class j_2 {
    public int code;
    public String detail;

    /** Sets the result code. */
    public void k(int code) {
        this.code = code;
    }

    /** Sets the detail text. */
    public void l(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "code=" + code + " detail=" + detail;
    }
}
