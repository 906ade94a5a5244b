package app.util9;

import java.util.ArrayList;

/**
 * A list of classes, in the order they were registered.
 */
public final class ClassList extends ArrayList<Class<?>> {
}
