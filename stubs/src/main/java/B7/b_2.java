// Stands in for org.opencv.core.MatOfPoint2f (obfuscated name).
package B7;

public class b_2 extends org.opencv.core.MatOfPoint2f {
    public b_2(org.opencv.core.Point... points) {
        super(points);
    }
}
