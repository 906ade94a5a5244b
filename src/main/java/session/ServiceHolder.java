/*
 * Plain holder that pairs a ServiceCore with its Settings2, plus a logger named after the class.
 */
package session;

import java.util.logging.Logger;

import upnp.ServiceCore;
import config.Settings2;

public final class ServiceHolder {

    public static final Logger logger = Logger.getLogger(ServiceHolder.class.getName());
    public ServiceCore service;
    public Settings2 settings;

}
