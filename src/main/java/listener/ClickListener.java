package listener;

/**
 * The binding click listener under the package the notice centre's binding imports; it is
 * callback.ClickListener.
 */
public class ClickListener extends callback.ClickListener {

    public ClickListener(ClickHandler handler, int sourceId) {
        super(handler, sourceId);
    }
}
