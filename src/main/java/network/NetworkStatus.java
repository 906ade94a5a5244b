package network;

/** The send-time network check under the name some screens use; the same checks as NetworkUtils. */
public final class NetworkStatus extends NetworkUtils {
    private NetworkStatus() {
    }
}
