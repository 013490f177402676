// Stands in for BouncyCastle's XMSSMTPrivateKeyParameters (obfuscated name): holds the served bcprov parameters;
// M gives their byte form (toByteArray).
package l7;

import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;

public final class p_2 {
    public final XMSSMTPrivateKeyParameters params;

    public p_2(XMSSMTPrivateKeyParameters params) {
        this.params = params;
    }

    public byte[] M() {
        return params.toByteArray();
    }
}
