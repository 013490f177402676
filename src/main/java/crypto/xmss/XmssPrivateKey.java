/*
 * Presents an XMSS private key as a PrivateKey. equals and hashCode depend only on the oid and
 * state.M(), while getEncoded combines state with publicKey into a PKCS#8 form.
 */
package crypto.xmss;

import G.f_2;

import K6.q_2;
import K6.y_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import l7.t_2;

public final class XmssPrivateKey implements PrivateKey {
    /**
     * These fields are transient, so default Java serialization leaves them out.
     */
    public transient t_2 state;
    public transient q_2 oid;
    public transient y_2 publicKey;

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XmssPrivateKey) {
            XmssPrivateKey other = (XmssPrivateKey) o;
            return oid.q(other.oid) && Arrays.equals(state.M(), other.state.M());
        }
        return false;
    }

    public final String getAlgorithm() {
        return "XMSS";
    }

    public final byte[] getEncoded() {
        try {
            return z7.a_2.m(this.state, this.publicKey).getEncoded();
        } catch (IOException e) {
            // A failed encoding is reported as null, not thrown.
            return null;
        }
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        return this.oid.a.hashCode() + (f_2.r(this.state.M()) * 37);
    }
}
