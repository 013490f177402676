// Stands in for Okio's ByteString (obfuscated name): an immutable run of bytes.
package J6;

import java.util.Arrays;

public class h_2 {
  public final byte[] a;

  public h_2(byte[] data) {
    this.a = data;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof h_2 && Arrays.equals(a, ((h_2) other).a);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(a);
  }
}
