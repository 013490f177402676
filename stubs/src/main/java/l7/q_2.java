// Stands in for BouncyCastle's XMSSMTPublicKeyParameters (obfuscated name): holds the served bcprov parameters;
// M gives their byte form (toByteArray).
package l7;

import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters;

public final class q_2 {
    public final XMSSMTPublicKeyParameters params;

    public q_2(XMSSMTPublicKeyParameters params) {
        this.params = params;
    }

    public byte[] M() {
        return params.toByteArray();
    }
}
