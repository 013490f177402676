// Stands in for Glide's Key (obfuscated name): b = updateDiskCacheKey.
package o2;

import java.security.MessageDigest;

public interface f_2 {
  void b(MessageDigest digest);
}
