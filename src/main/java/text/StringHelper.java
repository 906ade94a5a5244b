package text;

import app.util.TimeUtils;

/** Builds the request strings that the list screens send. */
public final class StringHelper {

    private StringHelper() {
    }

    /** The request timestamp (whole seconds, see TimeUtils) appended to sb, then suffix. */
    public static String timestamp(StringBuilder sb, String suffix) {
        return sb.append(TimeUtils.getTimestamp()).append(suffix).toString();
    }
}
