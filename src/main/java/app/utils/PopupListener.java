package app.utils;

/**
 * A popup's life-cycle callback: onInit once it is shown, onRelease once it has gone.
 */
public interface PopupListener {
    void onInit();

    void onRelease();
}
