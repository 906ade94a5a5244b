package listener;

/**
 * The binding click handler under the package the notice centre's binding imports; it is
 * callback.ClickHandler.
 */
public interface ClickHandler extends callback.ClickHandler {
}
