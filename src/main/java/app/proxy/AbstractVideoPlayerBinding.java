package app.proxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A player's GET request to the cache proxy: the requested path (the encoded source URL), where
 * the wanted bytes start, and whether only part of the file was asked for (a Range header).
 * A preload request also carries its preload value.
 */
public class AbstractVideoPlayerBinding {
    private static final Pattern RANGE = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d+)-");
    private static final Pattern URL = Pattern.compile("GET /(.*) HTTP");

    public final String uri;
    public final long rangeOffset;
    public final boolean partial;
    public boolean isPreload;
    public int preloadValue;

    public AbstractVideoPlayerBinding(String requestText) {
        long offset = findRangeOffset(requestText);
        this.rangeOffset = Math.max(0, offset);
        this.partial = offset >= 0;
        this.uri = findUri(requestText);
    }

    /** Reads the request's head, up to its empty line. */
    public static AbstractVideoPlayerBinding read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder head = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            head.append(line).append('\n');
        }
        return new AbstractVideoPlayerBinding(head.toString());
    }

    private static long findRangeOffset(String request) {
        Matcher matcher = RANGE.matcher(request);
        if (matcher.find()) {
            return Long.parseLong(matcher.group(1));
        }
        return -1;
    }

    private static String findUri(String request) {
        Matcher matcher = URL.matcher(request);
        if (matcher.find()) {
            return matcher.group(1);
        }
        throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
    }

    @Override
    public String toString() {
        return "GetRequest{rangeOffset=" + rangeOffset + ", partial=" + partial + ", uri='" + uri + "'}";
    }
}
