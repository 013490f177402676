// Stands in for a merged helper class of outside libraries (obfuscated name): Gson's
// JsonParser.parseString, Kotlin's closeFinally, isBlank, and BouncyCastle's
// PrivateKeyInfoFactory.createPrivateKeyInfo for XMSS keys.
package z7

import com.google.gson.JsonParser
import java.io.Closeable
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory

object a_2 {

    /** JsonParser.parseString */
    @JvmStatic
    fun E(json: String): p4.o_2 = p4.o_2.wrap(JsonParser.parseString(json))

    /** closeFinally: closes, keeping a close failure as suppressed when a cause is given */
    @JvmStatic
    fun j(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** isBlank */
    @JvmStatic
    fun F(text: CharSequence): Boolean = text.isBlank()

    /** PrivateKeyInfoFactory.createPrivateKeyInfo of an XMSS private key with its attributes */
    @JvmStatic
    fun m(key: l7.t_2, attributes: K6.y_2?): PrivateKeyInfo =
        PrivateKeyInfoFactory.createPrivateKeyInfo(key.params, attributes?.set)

    /** PrivateKeyInfoFactory.createPrivateKeyInfo of an XMSS^MT private key with its attributes */
    @JvmStatic
    fun m(key: l7.p_2, attributes: K6.y_2?): PrivateKeyInfo =
        PrivateKeyInfoFactory.createPrivateKeyInfo(key.params, attributes?.set)
}
