// Stands in for kotlin.jvm.internal.Ref.BooleanRef (obfuscated name): a = the element.
package kotlin.jvm.internal;

public final class q_2 {
    public boolean a;
}
