package listener;

/** The caller of an image upload, handed along with the upload request. */
public interface UploadCallback {
}
