package registry;

/** Turns values of one class into another; registered with both classes (see TypedPair). */
public interface ConversionFactory {
}
