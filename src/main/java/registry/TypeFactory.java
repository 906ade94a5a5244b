package registry;

/** Works with values of the one class it is registered for (see TypeHolder). */
public interface TypeFactory {
}
