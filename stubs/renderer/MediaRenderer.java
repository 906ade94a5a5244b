package renderer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for a TV on the network, which can't be had here: a UPnP media renderer on this machine.
 * It answers SSDP searches for renderers (multicast 239.255.255.250:1900, on each network of this
 * machine) with the address of its description, serves that description over HTTP on 127.0.0.1, and answers its AVTransport actions
 * (SetAVTransportURI, Play, Stop, GetTransportInfo) by SOAP, keeping the video it was sent and its
 * transport state. It plays nothing; it prints each action it is asked.
 */
public class MediaRenderer {
    private static final String GROUP = "239.255.255.250";
    private static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String SERVICE_TYPE = "urn:schemas-upnp-org:service:AVTransport:1";

    private final String name;
    private final String udn = "uuid:" + UUID.randomUUID();
    private HttpServer http;
    private MulticastSocket ssdp;
    private volatile String uri;
    private volatile String state = "NO_MEDIA_PRESENT";

    public MediaRenderer(String name) {
        this.name = name;
    }

    /** Starts on a free port; runs until stop. */
    public MediaRenderer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/description.xml", exchange -> answer(exchange, 200, description()));
        http.createContext("/AVTransport/control", this::control);
        http.start();
        ssdp = new MulticastSocket(1900);
        // It listens on each network of this machine that is up, loopback included, so that it is found where
        // the machine's own network carries no multicast; a network that can't join the group is passed over.
        for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            try {
                if (network.isUp()) {
                    ssdp.joinGroup(new InetSocketAddress(GROUP, 1900), network);
                }
            } catch (IOException e) {
                System.out.println("[tv] " + name + ": not on " + network.getName() + " (" + e.getMessage() + ")");
            }
        }
        Thread thread = new Thread(this::searches, "renderer-ssdp");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ssdp.close();
    }

    /** The video it was sent last. */
    public String uri() {
        return uri;
    }

    /** Its transport state: NO_MEDIA_PRESENT, STOPPED or PLAYING. */
    public String state() {
        return state;
    }

    /** Answers each search for renderers (or for all devices) until the socket closes. */
    private void searches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (search.startsWith("M-SEARCH") && (search.contains(DEVICE_TYPE) || search.contains("ssdp:all"))) {
                    byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n"
                            + "LOCATION: http://127.0.0.1:" + http.getAddress().getPort() + "/description.xml\r\n"
                            + "SERVER: Linux UPnP/1.0 MediaRenderer/1.0\r\nST: " + DEVICE_TYPE + "\r\n"
                            + "USN: " + udn + "::" + DEVICE_TYPE + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                    ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private String description() {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>" + DEVICE_TYPE + "</deviceType><friendlyName>" + name + "</friendlyName><UDN>" + udn + "</UDN>"
                + "<serviceList><service><serviceType>" + SERVICE_TYPE + "</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><SCPDURL>/AVTransport/scpd.xml</SCPDURL>"
                + "<controlURL>/AVTransport/control</controlURL><eventSubURL>/AVTransport/event</eventSubURL>"
                + "</service></serviceList></device></root>";
    }

    /** One SOAP action: its name from the SOAPACTION header, its values from the body. */
    private void control(HttpExchange exchange) throws IOException {
        String header = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION")).replace("\"", "");
        String action = header.substring(header.indexOf('#') + 1);
        Map<String, String> in = new LinkedHashMap<>();
        try {
            NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element element = (Element) all.item(i);
                if (element.getElementsByTagName("*").getLength() == 0) {
                    in.put(element.getTagName(), element.getTextContent());
                }
            }
        } catch (Exception e) {
            answer(exchange, 500, fault(402, "Invalid Args"));
            return;
        }
        String out = "";
        switch (action) {
            case "SetAVTransportURI":
                if (in.getOrDefault("CurrentURI", "").isEmpty()) {
                    answer(exchange, 500, fault(716, "Resource not found"));
                    return;
                }
                uri = in.get("CurrentURI");
                state = "STOPPED";
                break;
            case "Play":
                if (uri == null) {
                    answer(exchange, 500, fault(701, "Transition not available"));
                    return;
                }
                state = "PLAYING";
                break;
            case "Stop":
                state = uri == null ? state : "STOPPED";
                break;
            case "GetTransportInfo":
                out = "<CurrentTransportState>" + state + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                break;
            default:
                answer(exchange, 500, fault(401, "Invalid Action"));
                return;
        }
        System.out.println("[tv] " + name + ": " + action + (action.equals("SetAVTransportURI") ? " " + uri : "") + " -> " + state);
        answer(exchange, 200, envelope("<u:" + action + "Response xmlns:u=\"" + SERVICE_TYPE + "\">" + out + "</u:" + action + "Response>"));
    }

    private static String fault(int code, String description) {
        return envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault>");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
