package ui;

/** The look of the upgrade dialog; the app uses the default one. */
public enum DialogTheme {
    DEFAULT
}
