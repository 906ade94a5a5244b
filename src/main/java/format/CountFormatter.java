package format;

import java.util.Locale;

/**
 * Counts as the lists show them: below 10,000 the number itself, from 10,000 on in units of ten
 * thousand with one decimal and the given unit, e.g. 12,345 with "万" gives "1.2万".
 */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String formatWithUnit(int count, String unit) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f", count / 10000.0) + unit;
    }
}
