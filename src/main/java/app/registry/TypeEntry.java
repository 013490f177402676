/*
 * Immutable pairing of a Class with its app.codec Factory, both set only by the constructor.
 */
package app.registry;

import app.codec.Factory;

public final class TypeEntry {

    public final Class type;
    public final Factory factory;

    public TypeEntry(Class type, Factory factory) {
        this.type = type;
        this.factory = factory;
    }
}
