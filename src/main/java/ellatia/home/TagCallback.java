package ellatia.home;

/** The tag strip's click target: the home page whose selection and list a tapped tag changes. */
public interface TagCallback {
    EllatiaHomeFragment getHost();
}
