package wendu.dsbridge;

/**
 * Stand-in for DSBridge's completion handler (wendu.dsbridge), which no registry serves: what a
 * JS-callable method calls to hand its result back to the page.
 */
public interface a_2 {

    /** Hands value back to the page's callback. */
    void a(Object value);
}
