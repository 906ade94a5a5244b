package text;

/** Text shown in the download lists. */
public final class Logger2 {

    private Logger2() {
    }

    /** The text without surrounding blanks; an absent text shows as empty. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
