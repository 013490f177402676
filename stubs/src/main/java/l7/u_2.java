// Stands in for BouncyCastle's XMSSPublicKeyParameters (obfuscated name): holds the served bcprov parameters;
// getEncoded gives their encoding.
package l7;

import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters;

public final class u_2 {
    public final XMSSPublicKeyParameters params;

    public u_2(XMSSPublicKeyParameters params) {
        this.params = params;
    }

    public byte[] getEncoded() throws java.io.IOException {
        return params.getEncoded();
    }
}
