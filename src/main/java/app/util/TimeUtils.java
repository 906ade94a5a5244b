package app.util;

/**
 * The request timestamp that the API reads from the "timestap" header: the current time in whole
 * seconds.
 */
public abstract class TimeUtils {
    public static int getTimestamp() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
}
