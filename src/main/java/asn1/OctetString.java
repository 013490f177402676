package asn1;

/** An ASN.1 OCTET STRING: the encoded private key a key info carries. */
public class OctetString {
    private final byte[] octets;

    public OctetString(byte[] octets) {
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }
}
