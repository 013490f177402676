// Stands in for Glide's SafeKeyGenerator.PoolableDigestContainer (obfuscated name): a = the
// digest.
package s2;

import java.security.MessageDigest;

public final class g_2 {
  public final MessageDigest a;

  public g_2(MessageDigest digest) {
    this.a = digest;
  }
}
