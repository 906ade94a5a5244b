package menu;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jaldavan.user.ui.UserInfoEditActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;

import java.io.File;

import user.databinding.BaseUserInfoEditBinding;

/**
 * Choices of the profile editor's bottom menus. Mode 1 is the avatar source: 0 takes a photo
 * (result on request code 5, into activity.imagePath), 1 picks an image in the image picker
 * (result on request code 32). Mode 0 is the sex: 0 unknown, 1 male, 2 female, stored as
 * "0"/"1"/"2" and shown by its label.
 */
public final class MenuSelectListener {
    public final UserInfoEditActivity activity;
    public final int mode;

    public MenuSelectListener(UserInfoEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onSelect(int position, String text) {
        if (mode == 1) {
            if (position == 0) {
                takePhoto();
            } else if (position == 1) {
                // The picker that onCreate gave its image loader.
                activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), 32);
            }
            return;
        }
        if (position < 0 || position > 2) return;
        activity.userInfo.setSex(String.valueOf(position));
        activity.sexLabel = text;
        ((BaseUserInfoEditBinding) activity.binding).setSex(text);
    }

    private void takePhoto() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        activity.imagePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", FileProvider.getUriForFile(activity, ImagePickerProvider.a(activity),
                new File(activity.imagePath)));
        activity.startActivityForResult(intent, 5);
    }
}
