// Stands in for BouncyCastle's DEROutputStream (obfuscated name; bcprov is not on the class path):
// an ASN.1 writer over out in DER form; kind is the role number the code builds it with (16, the
// ASN.1 writer). Bytes go to out as written.
package K6

import java.io.FilterOutputStream
import java.io.OutputStream

class Z_2(out: OutputStream, @JvmField val kind: Int) : FilterOutputStream(out)
