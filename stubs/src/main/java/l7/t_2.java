// Stands in for BouncyCastle's XMSSPrivateKeyParameters (obfuscated name): holds the served bcprov parameters;
// M gives their byte form (toByteArray).
package l7;

import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

public final class t_2 {
    public final XMSSPrivateKeyParameters params;

    public t_2(XMSSPrivateKeyParameters params) {
        this.params = params;
    }

    public byte[] M() {
        return params.toByteArray();
    }
}
