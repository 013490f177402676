// Stands in for Glide's FactoryPools.Factory (obfuscated name), kind 7: makes the SHA-256 digest
// containers of the disk cache's key generator.
package l5;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class a_2 {
  public final int kind;

  public a_2(int kind) {
    this.kind = kind;
  }

  public Object a() {
    try {
      return new s2.g_2(MessageDigest.getInstance("SHA-256"));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
