package system;

/** A named log of the crash reporter's checks. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
