/**
 * Part of the API server's stand-in: the files it hands out. "/upload/NAME" is a file that a
 * client uploaded; "/static/NAME.png" (the seed data's covers and avatars) is a plain placeholder
 * picture, one solid colour picked from the name; "/static/NAME.mp4" (the seed data's videos) a
 * placeholder video file, an MP4 file type box and a media data box of zeros; "/static/NAME.apk" (the
 * config's app update) a placeholder package, an empty ZIP archive. Nothing else is held,
 * so other names get 404. A byte range asked for (Range: bytes=FROM-) is sent from FROM on, and
 * videos go out a piece at a time at a steady pace, as from a server over the network.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class StaticFiles {
    private StaticFiles() {
    }

    static void serve(HttpExchange exchange, Store store, String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes;
        synchronized (store) {
            bytes = path.startsWith("/upload/") ? store.uploads.get(name) : null;
        }
        if (bytes == null && path.startsWith("/static/") && name.endsWith(".png")) {
            bytes = placeholder(name);
        }
        boolean video = path.startsWith("/static/") && name.endsWith(".mp4");
        if (bytes == null && video) {
            bytes = VIDEO;
        }
        if (bytes == null && path.startsWith("/static/") && name.endsWith(".apk")) {
            // An empty ZIP archive: its end record alone.
            bytes = new byte[22];
            System.arraycopy(new byte[] {'P', 'K', 5, 6}, 0, bytes, 0, 4);
        }
        if (bytes == null) {
            ApiServer.send(exchange, 404, "text/plain", "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : video ? "video/mp4" : "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range != null && range.matches("bytes=\\d+-\\d*") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
        if (from >= bytes.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            exchange.sendResponseHeaders(416, -1);
            return;
        }
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.sendResponseHeaders(range != null ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int at = from; at < bytes.length; at += PIECE) {
                out.write(bytes, at, Math.min(PIECE, bytes.length - at));
                out.flush();
                if (video) {
                    pause();
                }
            }
        }
    }

    /** A video goes out in pieces of this many bytes, one every PACE_MS: 1 MiB in about 8 s. */
    private static final int PIECE = 32 * 1024;
    private static final long PACE_MS = 250;
    private static final byte[] VIDEO = video(1024 * 1024);

    private static void pause() throws IOException {
        try {
            Thread.sleep(PACE_MS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** An MP4 file of size bytes: a file type box ("isom") and a media data box of zeros. */
    private static byte[] video(int size) {
        ByteBuffer file = ByteBuffer.allocate(size);
        file.putInt(20).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isom".getBytes(StandardCharsets.US_ASCII));
        file.putInt(size - 20).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return file.array();
    }

    /** A 64x64 PNG of one colour, from the name's hash, so that pictures tell apart. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
