/*
 * Presents an XMSSMT public key through the standard PublicKey interface. Equality and hashing use
 * the oid and keyParams.M(), while the X.509 encoding comes from keyParams alone.
 */
package crypto.xmss;

import G.f_2;

import K6.q_2;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssMtPublicKey implements PublicKey {
    /**
     * Both fields are transient, so default Java serialization skips them.
     */
    public transient q_2 oid;
    public transient l7.q_2 keyParams;

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XmssMtPublicKey) {
            XmssMtPublicKey other = (XmssMtPublicKey) o;
            return oid.q(other.oid) && Arrays.equals(keyParams.M(), other.keyParams.M());
        }
        return false;
    }

    public final String getAlgorithm() {
        return "XMSSMT";
    }

    public final byte[] getEncoded() {
        try {
            return C.d_2.o(keyParams).getEncoded();
        } catch (IOException e) {
            // Encoding failure returns null instead of throwing.
            return null;
        }
    }

    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        return this.oid.a.hashCode() + (f_2.r(this.keyParams.M()) * 37);
    }
}
