// Stands in for the obfuscated DataBindingUtil of the app's build: a is its mapper.
package androidx.databinding;

public final class b_2 {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    private b_2() {
    }
}
