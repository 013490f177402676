// Stands in for BouncyCastle's ASN1Set (obfuscated name), as a private key's attribute set: holds the
// served bcprov set.
package K6;

import org.bouncycastle.asn1.ASN1Set;

public final class y_2 {
    public final ASN1Set set;

    public y_2(ASN1Set set) {
        this.set = set;
    }
}
