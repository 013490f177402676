// Stands in for Tink's proto HashType enum (obfuscated name), in its ordinal order.
package d4;

public enum n_2 {
    UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224
}
