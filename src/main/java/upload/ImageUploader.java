package upload;

import app.oaid.AppUtils;

/**
 * Uploads a picked image (the certification screens' photos) through the app's image upload,
 * AppUtils.uploadImage, which reports to no callback: the screens' callbacks are kept by them.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    public static void uploadImage(String path, Object callback) {
        AppUtils.uploadImage(path, null);
    }
}
