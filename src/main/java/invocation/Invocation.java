package invocation;

import java.util.LinkedHashMap;

/**
 * One call of a UPnP action: the values it is called with, and once it has run, the values it
 * answered or why it failed.
 */
public class Invocation {
    public final Object action;
    public final LinkedHashMap<String, String> input = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> output = new LinkedHashMap<>();
    /** Null unless the call failed. */
    public String failure;

    public Invocation(Object action) {
        this.action = action;
    }
}
