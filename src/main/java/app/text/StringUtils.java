package app.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers for the cast device list.
 */
public abstract class StringUtils {

    /**
     * The parts of text between any of the delimiters, in order, keeping empty parts: "a-b--c"
     * split on "-" gives a, b, "", c. The earliest delimiter found wins at each step.
     */
    public static List<String> split(String text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            int at = -1;
            String found = null;
            for (String delimiter : delimiters) {
                if (delimiter.isEmpty()) continue;
                int i = text.indexOf(delimiter, start);
                if (i >= 0 && (at < 0 || i < at)) {
                    at = i;
                    found = delimiter;
                }
            }
            if (found == null) {
                parts.add(text.substring(start));
                return parts;
            }
            parts.add(text.substring(start, at));
            start = at + found.length();
        }
    }
}
