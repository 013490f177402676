// Stands in for org.opencv.core.CvType (obfuscated name): `b` is CV_32F.
package B7;

public final class a_2 {
    private a_2() {
    }

    public static final int b = org.opencv.core.CvType.CV_32F;
}
