/*
 * Presents an XMSSMT private key through the standard PrivateKey interface. Equality and hashing
 * are built from the oid and the state's M() array, and the PKCS#8 encoding is built from state
 * together with publicKey.
 */
package crypto.xmss;

import G.f_2;

import K6.q_2;
import K6.y_2;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import l7.p_2;

public final class XmssMtPrivateKey implements PrivateKey {
    /**
     * All three fields are transient, so default Java serialization skips them.
     */
    public transient p_2 state;
    public transient q_2 oid;
    public transient y_2 publicKey;

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey other = (XmssMtPrivateKey) o;
            return oid.q(other.oid) && Arrays.equals(state.M(), other.state.M());
        }
        return false;
    }

    public final String getAlgorithm() {
        return "XMSSMT";
    }

    public final byte[] getEncoded() {
        try {
            return z7.a_2.m(this.state, this.publicKey).getEncoded();
        } catch (IOException e) {
            // An encoding failure gives null instead of an exception.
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
