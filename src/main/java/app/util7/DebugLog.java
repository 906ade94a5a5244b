package app.util7;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import parse.DataSource2;
import parse.ParseResult;

/**
 * Text helpers for logs and the cache proxy's requests, and the base of the app's decoders.
 */
public abstract class DebugLog {

    /** Reads the entries of one sample, whose bytes are buffer; null when it holds none. */
    public abstract ParseResult decode(DataSource2 input, ByteBuffer buffer);

    /** A log line's builder, started with its prefix. */
    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }

    /** A URL-encoded request path in plain text (UTF-8). */
    public static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    /** The whole stream as UTF-8 text; the stream is read to its end but not closed. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
