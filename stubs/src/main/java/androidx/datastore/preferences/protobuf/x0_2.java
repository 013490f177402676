// Stands in for an obfuscated class of datastore's shaded protobuf-lite; only ViewHelper's constructor names it.
package androidx.datastore.preferences.protobuf;

public class x0_2 {
}
