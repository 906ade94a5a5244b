package com.aliyun.svideo.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the Aliyun short-video kit's PermissionUtils (com.aliyun.svideo.common.utils), which
 * no registry serves: only what this app calls.
 */
public final class PermissionUtils {

    /** What shooting a video needs: the camera and the microphone. */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_ONLYCAMERA = {Manifest.permission.CAMERA};

    private PermissionUtils() {
    }

    /** True when every permission of the group is granted. */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
