package upnp;

/** The running UPnP service that a ServiceHolder pairs with its settings. */
public interface ServiceCore {
}
