package callbacks;

/** A callback whose every step is optional; implementers override only what they need. */
public interface Callback {
}
