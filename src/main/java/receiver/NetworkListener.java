package receiver;

/** Told when the kind of network connection changes (see DisplayUtils.getNetworkType). */
public interface NetworkListener {
    void onNetworkChanged(int oldState, int newState);
}
