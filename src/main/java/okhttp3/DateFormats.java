package okhttp3;

import java.time.format.DateTimeFormatter;

/** Date formats that the app's lists share. */
public final class DateFormats {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A plain yyyy-MM-dd date, as lists show dates older than a few days. */
    public static DateTimeFormatter m() {
        return DATE;
    }
}
