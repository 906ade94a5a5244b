package permission;

import java.util.List;

/** Told the outcome of a runtime permission request. */
public interface PermissionListener {
    /** granted: the permissions given; all: whether every requested one was given. */
    void onGranted(List<String> granted, boolean all);

    /** denied: the permissions refused; never: whether the user asked not to be asked again. */
    void onDenied(List<String> denied, boolean never);
}
