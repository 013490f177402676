// Stands in for kotlin.jvm.functions.Function2 (obfuscated name).
package d6;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
