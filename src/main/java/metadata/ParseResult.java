package metadata;

import java.util.List;

/** The entries read from a stream's metadata, in stream order. */
public final class ParseResult {
    public final List entries;

    public ParseResult(List entries) {
        this.entries = entries;
    }
}
