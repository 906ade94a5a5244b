package network;

/** Told when the device gains or loses its network connection. */
public interface NetworkListener {
    void onNetConnected();

    void onNetUnConnected();
}
