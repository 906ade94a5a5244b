package parse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parsing.ParseItem;

/** What a metadata decoder read from one sample: its entries, in order. */
public final class ParseResult {
    public final List<ParseItem> entries;

    public ParseResult(List<? extends ParseItem> entries) {
        this.entries = new ArrayList<>(entries);
    }

    public ParseResult(ParseItem... entries) {
        this(Arrays.asList(entries));
    }
}
