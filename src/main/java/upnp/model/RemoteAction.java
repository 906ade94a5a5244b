/*
 * A cling VariableValue that also carries a public ServiceCallback, null until a caller assigns
 * it.
 */
package upnp.model;

import org.fourthline.cling.model.VariableValue;
import org.fourthline.cling.model.types.Datatype;

import upnp.callback.ServiceCallback;

/**
 * 携带回调的变量值
 *
 * @see VariableValue
 */
public final class RemoteAction extends VariableValue {

    public ServiceCallback callback;

    public RemoteAction(Datatype serviceType, Object value) {
        super(serviceType, value);
    }
}
