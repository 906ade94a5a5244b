package share;

/** Saving a QR code image to the gallery; owner is what it was started from (a PopupHolder). */
public final class QrSaveTask {
    public final Object owner;

    public QrSaveTask(Object owner) {
        this.owner = owner;
    }
}
