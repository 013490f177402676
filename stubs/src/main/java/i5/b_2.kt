// Stands in for androidx.core's FontRequest (obfuscated name): it hands on to a real FontRequest.
package i5

import androidx.core.provider.FontRequest

class b_2(providerAuthority: String, providerPackage: String, query: String, certificates: List<List<ByteArray>>) {
    @JvmField
    val request = FontRequest(providerAuthority, providerPackage, query, certificates)
}
