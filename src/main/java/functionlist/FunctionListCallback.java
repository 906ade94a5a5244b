package functionlist;

/** Told when the video function list is dismissed. */
public interface FunctionListCallback {

    void onDismiss();
}
