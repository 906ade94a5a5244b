package event;

/** Posted when the network becomes available again. */
public class NetworkEvent {
}
