// Stands in for kotlin.jvm.functions.Function1 (obfuscated name).
package d6;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
