package deviceid;

/** Build-time switch of the id service glue; 0 means no special handling. */
public final class UserFavoritesBinding {
    public static int flag;

    private UserFavoritesBinding() {
    }
}
