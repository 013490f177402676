// Stands in for iText's RotationMinMaxWidth.WidthFunction (obfuscated name): for content of area c
// rotated by an angle with sine a and cosine b, a(x) is the rotated width of original width x.
package q5;

public class a_2 {
    public final double a;
    public final double b;
    public final double c;

    public a_2(double angle, double area) {
        this.a = Math.abs(Math.sin(angle));
        this.b = Math.abs(Math.cos(angle));
        this.c = area;
    }

    public double a(double x) {
        return b * x + c * a / x;
    }

    /** The rotated height of original width x. */
    public double h(double x) {
        return a * x + c * b / x;
    }
}
