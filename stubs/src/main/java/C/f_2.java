// Stands in for CameraX's CameraState.StateError (obfuscated name): a = the error code.
package C;

public final class f_2 {
  public final int a;
  public final Throwable b;

  public f_2(int code, Throwable cause) {
    this.a = code;
    this.b = cause;
  }

  @Override
  public String toString() {
    return "StateError{code=" + a + ", cause=" + b + "}";
  }
}
