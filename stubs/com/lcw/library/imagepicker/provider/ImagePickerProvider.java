package com.lcw.library.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Stand-in for ImagePicker's ImagePickerProvider (com.lcw.library.imagepicker), which no registry
 * serves: the picker's own FileProvider, through which camera output and shared videos are handed
 * to other apps as content URIs.
 */
public class ImagePickerProvider extends FileProvider {

    /** The provider's authority for this app: its package name plus ".imagePicker.provider". */
    public static String a(Context context) {
        return context.getPackageName() + ".imagePicker.provider";
    }
}
