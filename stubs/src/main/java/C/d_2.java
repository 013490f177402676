// Stands in for CameraX's CameraXExecutors (obfuscated): r is the direct executor; o is BouncyCastle's
// SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo for XMSS public keys (merged under the same name).
package C;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

public final class d_2 {
  private d_2() {}

  public static Executor r() {
    return Runnable::run;
  }

  public static SubjectPublicKeyInfo o(l7.u_2 key) throws IOException {
    return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(key.params);
  }

  public static SubjectPublicKeyInfo o(l7.q_2 key) throws IOException {
    return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(key.params);
  }
}
