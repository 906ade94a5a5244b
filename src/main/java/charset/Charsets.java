package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the AIT parser reads names and URLs in. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
