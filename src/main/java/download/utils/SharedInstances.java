/*
 * Holds one FilterConfirmCallback created at class initialization.
 */
package download.utils;

public abstract class SharedInstances {
    public static final FilterConfirmCallback instance = new FilterConfirmCallback();
}
