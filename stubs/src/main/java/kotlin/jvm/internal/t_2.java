// Stands in for kotlin.jvm.internal.Ref.ObjectRef (obfuscated name): a = the element.
package kotlin.jvm.internal;

public final class t_2<T> {
    public T a;
}
