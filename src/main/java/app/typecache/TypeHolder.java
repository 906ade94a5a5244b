/*
 * Pairs a Class with a TypeFactory in two final fields set by the constructor.
 */
package app.typecache;

import registry.TypeFactory;

public final class TypeHolder {

    public final Class type;
    public final TypeFactory factory;

    public TypeHolder(Class type, TypeFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
