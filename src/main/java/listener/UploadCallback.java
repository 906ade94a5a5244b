package listener;

/** The caller of an image upload, handed along with the upload request. */
public interface UploadCallback {

    /** The uploaded picture's address; null when the upload failed (the reason is shown). */
    void onUploaded(String url);
}
