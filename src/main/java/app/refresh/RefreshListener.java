/*
 * Single-method callback interface; onRefresh takes no arguments and returns nothing.
 */
package app.refresh;

public interface RefreshListener {
    public void onRefresh();
}
