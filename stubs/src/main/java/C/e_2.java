// Stands in for CameraX's CameraState (obfuscated name): a = the type (1 pending open, 2
// opening, 3 open, 4 closing, 5 closed), b = the error.
package C;

import java.util.Objects;

public final class e_2 {
  public final int a;
  public final f_2 b;

  public e_2(int type, f_2 error) {
    this.a = type;
    this.b = error;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof e_2 && a == ((e_2) other).a && Objects.equals(b, ((e_2) other).b);
  }

  @Override
  public int hashCode() {
    return a * 31 + Objects.hashCode(b);
  }

  @Override
  public String toString() {
    return "CameraState{type=" + a + ", error=" + b + "}";
  }
}
