package app.model

import android.util.Base64
import app.crypto.decryptToString
import app.crypto.encryptToBytes

/**
 * encrypt and decrypt return copies and leave this instance unchanged; decrypt expects Base64 text
 * as encrypt produces.
 */
data class CustomField(
    var id: Int = 0,
    var title: String? = null,
    var value: String? = null
) {
    /**
     * Builds a field with no value yet, so value stays null.
     */
    constructor(id: Int, title: String?) : this() {
        this.id = id
        this.title = title
    }

    /** Returns a copy whose title and value are encrypted and Base64-encoded. */
    fun encrypt() = copy(
        title = Base64.encodeToString(title.encryptToBytes(), Base64.DEFAULT),
        value = Base64.encodeToString(value.encryptToBytes(), Base64.DEFAULT)
    )

    /** Returns a copy whose Base64-encoded title and value are decrypted. */
    fun decrypt() = copy(
        title = Base64.decode(title, Base64.DEFAULT).decryptToString(),
        value = Base64.decode(value, Base64.DEFAULT).decryptToString()
    )
}
