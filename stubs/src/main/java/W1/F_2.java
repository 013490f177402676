// Stands in for Lottie's LottieValueCallback value (obfuscated name): the value a callback gives.
package W1;

public class F_2<T> {
  public final T a;

  public F_2(T value) {
    this.a = value;
  }
}
