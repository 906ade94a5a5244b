package permission;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.jaldavan.community.LocalVideoPickerActivity;

import community.ui.LocalLibraryFragment;

/**
 * Answer to a runtime permission request. Kind 1 is the local library's video permission: once
 * granted, the video picker opens, as a tap does when the permission is already held; refused,
 * nothing opens.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public PermissionCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 1 && Boolean.TRUE.equals(granted)) {
            LocalLibraryFragment fragment = (LocalLibraryFragment) owner;
            fragment.pickerLauncher.launch(new Intent(fragment.requireContext(), LocalVideoPickerActivity.class));
        }
    }
}
