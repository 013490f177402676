// Stands in for kotlin.Unit (obfuscated name): the one value `a` that blocks return.
package P5;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
