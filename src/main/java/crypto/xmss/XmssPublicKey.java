/*
 * Presents an XMSS public key as a PublicKey. Equality and hashing use the oid plus
 * key.getEncoded(), and the X.509 encoding comes from key alone. Because the encoding can throw
 * IOException, each method that asks for it has a fallback.
 */
package crypto.xmss;

import G.f_2;

import K6.q_2;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import l7.u_2;

public final class XmssPublicKey implements PublicKey {
    public transient q_2 oid;
    public transient u_2 key;

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XmssPublicKey) {
            XmssPublicKey other = (XmssPublicKey) o;
            try {
                // The oid check runs first, so key bytes are encoded only when it passes; an
                // IOException falls through to return false.
                return oid.q(other.oid) && Arrays.equals(this.key.getEncoded(), other.key.getEncoded());
            } catch (IOException e) {
            }
        }
        return false;
    }

    public final String getAlgorithm() {
        return "XMSS";
    }

    public final byte[] getEncoded() {
        try {
            return C.d_2.o(key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        try {
            return this.oid.a.hashCode() + (f_2.r(this.key.getEncoded()) * 37);
        } catch (IOException e) {
            // When encoding fails, only the oid contributes to the hash.
            return this.oid.a.hashCode();
        }
    }
}
