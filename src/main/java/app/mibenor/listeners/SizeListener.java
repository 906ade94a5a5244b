/*
 * Callback interface that receives a new width and height together in one call.
 */
package app.mibenor.listeners;

public interface SizeListener {
    public void onSizeChanged(int width, int height);
}
