/*
 * Builds a UPnP POST request that invokes an action through SOAP. The constructor adds a
 * content-type header and builds a SoapActionType from the invoked action's service type and name.
 * It keeps a string derived from that type in soapAction, checks that the method is POST, and then
 * adds the SOAPACTION header.
 */
package upnp.soap;

import header.ContentTypeField;
import header.HeaderField;
import header.SoapActionField;

import invocation.Invocation;

import java.net.URL;
import java.util.logging.Logger;

import message.Headers;
import message.RequestMessage;
import message.RequestOperation;

import meta.ActionDescriptor;

import org.fourthline.cling.model.message.UpnpRequest;
import org.fourthline.cling.model.message.header.UpnpHeader;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.SoapActionType;

public final class SoapActionRequest extends RequestMessage {

    public static final Logger log = Logger.getLogger(SoapActionRequest.class.getName());

    public final String soapAction;

    public SoapActionRequest(Invocation invocation, URL url) {
        super(new RequestOperation(UpnpRequest.Method.POST, url));

        Headers headers = this.headers;
        headers.add(UpnpHeader.Type.CONTENT_TYPE, new ContentTypeField(ContentTypeField.DEFAULT_CONTENT_TYPE));

        // The invocation's action must be an ActionDescriptor; any other type throws
        // ClassCastException.
        ActionDescriptor actionBinding = (ActionDescriptor) invocation.action;

        Object namespaceValue = SoapActionType.e;

        ServiceType serviceType = actionBinding.service.serviceType;

        String serviceId = serviceType.a;
        String serviceTypeType = serviceType.getType();
        Integer serviceTypeVersion = serviceType.c;
        String name = actionBinding.name;

        // Combines the service type's values with the action name; the header below carries this
        // object as its value.
        SoapActionType soapActionTypeValue = new SoapActionType(serviceTypeVersion, serviceId, serviceTypeType, name);
        HeaderField actionHeader = new SoapActionField();
        actionHeader.value = soapActionTypeValue;
        soapAction = soapActionTypeValue.a();

        // 只允许以 POST 发送动作
        if(!((RequestOperation) this.operation).method.equals(UpnpRequest.Method.POST))
            throw new IllegalArgumentException("Can't send action with request method: " + ((RequestOperation) this.operation).method);

        // Reached only once the method check has passed; any other method throws
        // IllegalArgumentException naming it.
        this.headers.add(UpnpHeader.Type.SOAPACTION, actionHeader);
        // Logged at FINE level, so it appears only when this logger is set to FINE or finer.
        log.fine("Added SOAP action header: " + actionHeader);
    }
}
