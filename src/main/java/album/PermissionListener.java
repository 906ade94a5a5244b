package album;

/** Told once the camera permission is granted, so the host can open the camera. */
public interface PermissionListener {
    void takeCameraPhoto();
}
