// Stands in for Lottie's LottieFrameInfo (obfuscated name): a/b the start and end frames, c/d the
// start and end values, e the linear and f the interpolated keyframe progress, g the overall
// progress.
package j2;

public class b_2 {
  public float a;
  public float b;
  public Object c;
  public Object d;
  public float e;
  public float f;
  public float g;
}
