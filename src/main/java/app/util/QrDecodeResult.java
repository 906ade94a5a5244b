package app.util;

/** Metadata of a QR code that was only read once its matrix was mirrored. */
public final class QrDecodeResult {
    public final boolean mirrored = true;
}
