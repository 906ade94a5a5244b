/*
 * Declares one callback that receives a boolean result for connecting to a device.
 */
package app.projectscreen;

public interface ConnectListener {

    void onConnectDevice(boolean result);
}
