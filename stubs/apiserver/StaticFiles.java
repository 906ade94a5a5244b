/**
 * Part of the API server's stand-in: the files it hands out. "/upload/NAME" is a file that a
 * client uploaded; "/static/NAME.png" (the seed data's covers and avatars) is a plain placeholder
 * picture, one solid colour picked from the name. Nothing else is held, so other names get 404.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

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
        if (bytes == null) {
            ApiServer.send(exchange, 404, "text/plain", "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
