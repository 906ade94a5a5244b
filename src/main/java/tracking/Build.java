package tracking;

/** How the tracking requests are built: whether their queries are encrypted, and with what. */
public final class Build {
    public final boolean encryptEnabled;
    private final Object encryptor;

    public Build(boolean encryptEnabled, Object encryptor) {
        this.encryptEnabled = encryptEnabled;
        this.encryptor = encryptor;
    }

    /** The encryptor of the queries, or null when there is none. */
    public Object getEncryptor() {
        return encryptor;
    }
}
