package album;

/**
 * The camera callback of the photo-picking screens. Some hosts write the step as launchCamera,
 * others as takeCameraPhoto; the granted-permission call reaches either.
 */
public interface AvatarClickListener extends PermissionListener {

    @Override
    default void takeCameraPhoto() {
        launchCamera();
    }

    default void launchCamera() {
    }
}
