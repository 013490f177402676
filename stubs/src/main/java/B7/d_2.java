// Stands in for org.opencv.core.Point (obfuscated name).
package B7;

public class d_2 extends org.opencv.core.Point {
    public d_2(double x, double y) {
        super(x, y);
    }
}
