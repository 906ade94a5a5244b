package androidx.media3.exoplayer.analytics;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import album.AvatarClickListener;
import app.user.listener.GlideImageLoader;
import app.util7.AdUtils;
import com.jaldavan.user.MyCertificationActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import manager.PickerConfig;

import java.io.File;

/**
 * Camera/gallery choice of MyCertificationActivity's bottom list. Index 0 takes a photo after the
 * camera permission (result on cameraCode), index 1 opens the image picker for one image (result
 * on galleryCode); any other index does nothing.
 */
public final class CertificationImageChoice implements AvatarClickListener {
    public final int cameraCode;
    public final int galleryCode;
    public final MyCertificationActivity activity;

    public CertificationImageChoice(int cameraCode, int galleryCode, MyCertificationActivity activity) {
        this.cameraCode = cameraCode;
        this.galleryCode = galleryCode;
        this.activity = activity;
    }

    public void onSelect(int index, String text) {
        if (index == 0) {
            AdUtils.requestCameraPermission(activity, this);
        } else if (index == 1) {
            PickerConfig config = PickerConfig.getInstance();
            config.title = "图片";
            config.multiSelect = true;
            config.showVideo = false;
            config.showCamera = true;
            config.maxCount = 1;
            config.imageLoader = new GlideImageLoader();
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), galleryCode);
        }
    }

    /** Runs once the camera permission is granted: the photo goes to a new file in activity.imagePath. */
    @Override
    public void launchCamera() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) {
            dir.mkdir();
        }
        activity.imagePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", FileProvider.getUriForFile(activity, ImagePickerProvider.a(activity),
                new File(activity.imagePath)));
        activity.startActivityForResult(intent, cameraCode);
    }
}
