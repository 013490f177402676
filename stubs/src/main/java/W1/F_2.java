// Stands in for Lottie's LottieValueCallback (obfuscated name): the value a callback gives.
package W1;

public class F_2 {
  public final Object a;

  public F_2(Object value) {
    this.a = value;
  }
}
