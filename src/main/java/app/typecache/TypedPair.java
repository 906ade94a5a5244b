/*
 * Holds a key type, a value type and a ConversionFactory in final fields, set once by the
 * constructor.
 */
package app.typecache;

import registry.ConversionFactory;

public final class TypedPair {

    public final Class keyType;

    public final Class valueType;

    public final ConversionFactory factory;

    public TypedPair(final Class keyType, final Class valueType, final ConversionFactory factory) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.factory = factory;
    }
}
