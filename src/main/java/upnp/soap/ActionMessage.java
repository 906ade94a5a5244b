/*
 * Response message for actions; both constructors pass their argument straight to ResponseMessage
 * and add nothing.
 */
package upnp.soap;

import message.ResponseMessage;
import message.ResponseOperation;
import operation.Operation;

public final class ActionMessage extends ResponseMessage {

    public ActionMessage(Operation operation) {
        super(operation);
    }

    public ActionMessage(ResponseOperation response) {
        super(response);
    }
}
