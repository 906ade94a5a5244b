package device;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import cast.DeviceDetail;
import dlna.DeviceInfo2;

import org.fourthline.cling.model.types.ServiceType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Finds media renderers (TVs) on the local network with an SSDP search and tells the listeners
 * about each one found, named as its description says. A search listens for five seconds; a new
 * search forgets earlier devices.
 */
public final class DeviceManager {
    private static final String TAG = "DeviceManager";
    private static final String SSDP_HOST = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    private static final int SEARCH_MS = 5000;

    public static final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<String, DeviceInfo2> devices = new LinkedHashMap<>();

    private DeviceManager() {
    }

    public static void addListener(DeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Forgets the device and tells the listeners it is gone. */
    public static void disconnect(DeviceInfo2 device) {
        if (device == null) {
            return;
        }
        synchronized (devices) {
            devices.values().remove(device);
        }
        for (DeviceListener listener : listeners) {
            listener.onDeviceRemoved(device);
        }
    }

    /** Starts a search on a background thread. */
    public static void startSearch() {
        synchronized (devices) {
            devices.clear();
        }
        Thread thread = new Thread(DeviceManager::search, "ssdp-search");
        thread.setDaemon(true);
        thread.start();
    }

    private static void search() {
        String request = "M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP_HOST + ":" + SSDP_PORT + "\r\n"
                + "MAN: \"ssdp:discover\"\r\nMX: 3\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n";
        try (MulticastSocket socket = new MulticastSocket()) {
            byte[] out = request.getBytes(StandardCharsets.US_ASCII);
            DatagramPacket search = new DatagramPacket(out, out.length, InetAddress.getByName(SSDP_HOST), SSDP_PORT);
            // Sent out of each network that is up (Wi-Fi, Ethernet, this device's own loopback): TVs answer on the
            // one they share with it, and a network that carries no multicast is passed over.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                try {
                    if (!network.isUp()) {
                        continue;
                    }
                    socket.setNetworkInterface(network);
                    socket.send(search);
                } catch (IOException e) {
                    Log.w(TAG, "no search on " + network.getName(), e);
                }
            }
            long end = System.currentTimeMillis() + SEARCH_MS;
            byte[] buffer = new byte[2048];
            while (System.currentTimeMillis() < end) {
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                onResponse(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.w(TAG, "search failed", e);
        }
    }

    /**
     * Reads the device's name and its AVTransport service from its description at LOCATION; a
     * device whose description can't be read keeps its SERVER name and has no transport.
     */
    private static void describe(DeviceInfo2 device) {
        try {
            URL location = new URL(device.location);
            URLConnection connection = location.openConnection();
            connection.setConnectTimeout(SEARCH_MS);
            connection.setReadTimeout(SEARCH_MS);
            Element root;
            try (InputStream in = connection.getInputStream()) {
                root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            }
            String name = text(root, "friendlyName");
            if (!name.isEmpty()) {
                device.detail.name = name;
            }
            NodeList services = root.getElementsByTagName("service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                // urn:schemas-upnp-org:service:AVTransport:1
                String[] type = text(service, "serviceType").split(":");
                if (type.length == 5 && "AVTransport".equals(type[3])) {
                    device.transport = new ServiceMetadata(new ServiceType(type[1], type[3], Integer.parseInt(type[4])),
                            new ServiceInfo(location), text(service, "controlURL"), text(service, "eventSubURL"));
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no description at " + device.location, e);
        }
    }

    private static String text(Element parent, String tag) {
        NodeList found = parent.getElementsByTagName(tag);
        return found.getLength() == 0 ? "" : found.item(0).getTextContent().trim();
    }

    /** Reads USN, SERVER and LOCATION from a search answer and reports a device not seen yet. */
    private static void onResponse(String response) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : response.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toUpperCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        String usn = headers.get("USN");
        if (usn == null) {
            return;
        }
        DeviceInfo2 device;
        synchronized (devices) {
            if (devices.containsKey(usn)) {
                return;
            }
            device = new DeviceInfo2();
            device.location = headers.get("LOCATION");
            DeviceDetail detail = new DeviceDetail();
            detail.id = usn;
            detail.name = headers.get("SERVER");
            device.detail = detail;
            devices.put(usn, device);
        }
        // Its description is read on a thread of its own, so a slow device holds up no other answer.
        Thread thread = new Thread(() -> {
            describe(device);
            for (DeviceListener listener : listeners) {
                listener.onDeviceAdded(device);
            }
        }, "ssdp-describe");
        thread.setDaemon(true);
        thread.start();
    }
}
