// Stand-in for firebase-database-collection's ImmutableSortedMap: only its Builder's key
// translator, which the code implements and calls (identity).
package com.google.firebase.database.collection;

public abstract class ImmutableSortedMap<K, V> {
    public static class Builder {
        public interface KeyTranslator<C, D> {
            D translate(C key);
        }

        public static Object a(Object key) {
            return key;
        }
    }
}
