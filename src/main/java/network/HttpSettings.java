package network;

/** Settings of the app's direct HTTP connections (those made without the request library). */
public final class HttpSettings {
    private HttpSettings() {
    }

    /** Connection timeouts, in ms. */
    public static final class Timeouts {
        public static int connectTimeout = 15000;
        public static int readTimeout = 15000;

        private Timeouts() {
        }
    }
}
