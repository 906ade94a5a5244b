package upnp.callback;

/** Told of the outcome of a UPnP service call that carries a variable's value. */
public interface ServiceCallback {
}
