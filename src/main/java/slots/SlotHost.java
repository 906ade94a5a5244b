package slots;

/** The owner of a typed handler's five indexed slots. */
public interface SlotHost {
}
