/*
 * Serves two picker flows through one callback class, with the type code deciding how the untyped
 * host is cast. Type 0 handles item choices for ECertificationActivity: the first item asks for
 * camera permission and passes along a type-1 callback, and the second opens the image picker set
 * up for a single image. Every other type treats the host as UserCenterFragment, where only the
 * first item acts, clearing stored preferences and posting a LogoutEvent.
 */
package com.jaldavan.user;

import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.user.listener.GlideImageLoader;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;

import java.io.File;

import album.AvatarClickListener;
import app.media.AppConfig;
import app.media.handler.EventBus;
import app.util7.AdUtils;
import event.LogoutEvent;
import openid.OpenIdHelper;
import listener.FilterConfirmCallback;
import manager.PickerConfig;
import util.AppUtils;

public final class PhotoPickerCallback implements FilterConfirmCallback, AvatarClickListener {
    /**
     * takeCameraPhoto and type 0 need an ECertificationActivity here, and the other types in
     * onSelect need a UserCenterFragment; a mismatch throws ClassCastException.
     */
    public final Object host;
    public final int type;

    public PhotoPickerCallback(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void takeCameraPhoto() {
        int defaultValue = ECertificationActivity.DEFAULT_VALUE;
        ECertificationActivity activity = (ECertificationActivity) this.host;
        activity.getClass();
        // Photos go to a Pictures folder at the external storage root, which is created if it is
        // absent.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!file.exists()) {
            file.mkdir();
        }
        // The name is IMG_ plus the current time in milliseconds plus .jpg, and the path is stored
        // on the activity before the camera starts.
        activity.imagePath = file.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes to a FileProvider content URI for that path, and request code 5 tags
        // the result.
        intent.putExtra("output", FileProvider.getUriForFile(activity, ImagePickerProvider.a(activity), new File(activity.imagePath)));
        activity.startActivityForResult(intent, 5);
    }

    @Override
    public void onSelect(int index, String value) {
        switch (this.type) {
            case 0:
                int defaultValue = ECertificationActivity.DEFAULT_VALUE;
                ECertificationActivity activity = (ECertificationActivity) this.host;
                // Index 0 asks for camera permission, index 1 opens the picker, and any other
                // index does nothing.
                if (index != 0) {
                    if (index == 1) {
                        OpenIdHelper.getInstance().getClass();
                        // The settings live on the shared PickerConfig singleton, so they are all
                        // set before the picker starts: multi-select on, videos hidden, camera
                        // shown, at most one image, loaded by GlideImageLoader; request code 1
                        // tags the result.
                        PickerConfig.getInstance().title = "图片";
                        OpenIdHelper.instance.getClass();
                        PickerConfig.getInstance().getClass();
                        OpenIdHelper.instance.getClass();
                        PickerConfig.getInstance().multiSelect = true;
                        OpenIdHelper.instance.getClass();
                        PickerConfig.getInstance().showVideo = false;
                        OpenIdHelper.instance.getClass();
                        PickerConfig.getInstance().showCamera = true;
                        OpenIdHelper.instance.getClass();
                        PickerConfig.getInstance().maxCount = 1;
                        OpenIdHelper helper = OpenIdHelper.instance;
                        GlideImageLoader loader = new GlideImageLoader();
                        helper.getClass();
                        PickerConfig.getInstance().imageLoader = loader;
                        OpenIdHelper.instance.getClass();
                        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), 1);
                        return;
                    } else {
                        return;
                    }
                }
                AdUtils.requestCameraPermission(activity, new PhotoPickerCallback(1, activity));
                return;
            default:
                UserCenterFragment fragment = (UserCenterFragment) this.host;
                fragment.getClass();
                // Index 0 clears preferences, shows a toast and posts LogoutEvent; any other index
                // does nothing.
                if (index == 0) {
                    AppConfig.getInstance().getClass();
                    AppConfig.clearPreferences();
                    AppUtils.showToast(fragment.getContext(), fragment.getString(R.string.login_out));
                    EventBus.getDefault().post(new LogoutEvent());
                    return;
                }
                return;
        }
    }
}
