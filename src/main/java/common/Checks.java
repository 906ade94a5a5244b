package common;

/** Argument checks with a formatted message; %s stands for each value in turn. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgumentLong(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(template.replaceFirst("%s", String.valueOf(value)));
        }
    }

    public static void checkArgumentInts(boolean expression, String template, int first, int second) {
        if (!expression) {
            throw new IllegalArgumentException(template.replaceFirst("%s", String.valueOf(first))
                    .replaceFirst("%s", String.valueOf(second)));
        }
    }
}
