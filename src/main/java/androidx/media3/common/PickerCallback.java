package androidx.media3.common;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import community.ui.LocalLibraryFragment;

/**
 * A callback whose role kind picks; kind 29 is the local library's return from the video picker:
 * the picked video (pickedUri, pickedName) plays in the local player from its start, as a watched
 * one does, and the library shows the videos watched there.
 */
public final class PickerCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public PickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 29) {
            Intent picked = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && picked != null) {
                LocalLibraryFragment.openLocalPlayer(0, picked.getStringExtra("pickedUri"), picked.getStringExtra("pickedName"));
            }
            ((LocalLibraryFragment) target).loadLocalVideos();
        }
    }
}
