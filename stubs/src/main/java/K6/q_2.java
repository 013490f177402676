// Stands in for BouncyCastle's ASN1ObjectIdentifier (obfuscated name): a is its dotted identifier and q
// compares two identifiers (ASN1Primitive.equals); hands on to the served bcprov class.
package K6;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class q_2 {
    public final ASN1ObjectIdentifier oid;
    public final String a;

    public q_2(ASN1ObjectIdentifier oid) {
        this.oid = oid;
        this.a = oid.getId();
    }

    public boolean q(q_2 other) {
        return other != null && oid.equals(other.oid);
    }
}
