/*
 * Marks callbacks used for actions; adds nothing beyond Callback.
 */
package app.callback;

public interface ActionCallback extends Callback {
}
