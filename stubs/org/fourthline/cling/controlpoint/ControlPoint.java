package org.fourthline.cling.controlpoint;

import device.ServiceInfo;
import device.ServiceMetadata;

import invocation.Invocation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import message.ResponseOperation;

import meta.ActionDescriptor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import upnp.soap.ActionMessage;
import upnp.soap.SoapActionRequest;

/**
 * Stand-in for Cling's control point (org.fourthline.cling.controlpoint), which no registry serves:
 * only what this app calls. It sends an action to a service by SOAP over HTTP, as the app's own SOAP
 * messages (upnp.soap) build it, and reads the answer back into the invocation.
 */
public class ControlPoint {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Runs the invocation and waits for its answer: the answer's values go to its output, a refusal
     * (an HTTP error or a SOAP fault) or an unreachable device to its failure.
     */
    public void execute(Invocation invocation) {
        ActionDescriptor action = (ActionDescriptor) invocation.action;
        ServiceMetadata service = action.service;
        try {
            SoapActionRequest request = new SoapActionRequest(invocation,
                    ((ServiceInfo) service.info).toUrl(service.controlPath));
            request.body = envelope(action, invocation.input);
            ActionMessage response = send(request);
            Map<String, String> values = values(response.body);
            if (((ResponseOperation) response.operation).isFailed()) {
                invocation.failure = response.operation + " " + values.getOrDefault("errorDescription",
                        values.getOrDefault("faultstring", ""));
            } else {
                invocation.output.putAll(values);
            }
        } catch (Exception e) {
            invocation.failure = e.toString();
        }
    }

    private static ActionMessage send(SoapActionRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) ((message.RequestOperation) request.operation).url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.body.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        ActionMessage response = new ActionMessage(new ResponseOperation(status, connection.getResponseMessage()));
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        response.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return response;
    }

    /** The SOAP envelope of the action, with its input values in order. */
    private static String envelope(ActionDescriptor action, Map<String, String> input) {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"" + SOAP_NS + "\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action.name + " xmlns:u=\"" + action.service.serviceType + "\">");
        for (Map.Entry<String, String> value : input.entrySet()) {
            body.append('<').append(value.getKey()).append('>').append(escape(value.getValue()))
                    .append("</").append(value.getKey()).append('>');
        }
        return body.append("</u:").append(action.name).append("></s:Body></s:Envelope>").toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The values of the answer's body (or of a fault's details): each innermost element's text by its name. */
    private static Map<String, String> values(String body) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return values;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        NodeList all = document.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            if (element.getElementsByTagNameNS("*", "*").getLength() == 0) {
                values.put(element.getLocalName(), element.getTextContent());
            }
        }
        return values;
    }
}
