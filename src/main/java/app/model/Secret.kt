/*
 * Holds one account credential with optional custom fields and converts it between a stored form
 * and a readable form. encrypt() and decrypt() each return a new copy and leave the receiver as it
 * was, so the caller chooses which form to keep. getShareString() formats the fields as they are
 * currently held, so on an encrypted copy it shows Base64 text.
 */
package app.model

import android.util.Base64
import app.crypto.CryptoUtil
import java.io.Serializable

data class Secret(
    var id: Int = 0,

    var userName: String? = null,
    var secret: String? = null,

    var accountTitle: String? = null,
    var accountImage: String? = null,
    var accountUrl: String? = null,

    var syncStatus: Int = 0,
    var customFields: List<CustomField>? = null
) : Serializable {

    /** Returns a copy whose fields are decoded from Base64 and decrypted. */
    fun decrypt(): Secret {
        // copy() keeps id and syncStatus; the five string fields and the list are then replaced on
        // the copy only.
        val result = copy()
        // Each field is Base64-decoded with the same DEFAULT flags that encrypt() uses to encode
        // it, then passed to CryptoUtil.
        result.secret = CryptoUtil.decrypt(Base64.decode(secret, Base64.DEFAULT))
        result.userName = CryptoUtil.decrypt(Base64.decode(userName, Base64.DEFAULT))
        result.accountTitle = CryptoUtil.decrypt(Base64.decode(accountTitle, Base64.DEFAULT))
        result.accountImage = CryptoUtil.decrypt(Base64.decode(accountImage, Base64.DEFAULT))
        result.accountUrl = CryptoUtil.decrypt(Base64.decode(accountUrl, Base64.DEFAULT))
        // A null list stays null; otherwise every custom field is decrypted into a new list.
        result.customFields = customFields?.map { it.decrypt() } as ArrayList<CustomField>?
        return result
    }

    /** Returns a copy whose fields are encrypted and encoded as Base64. */
    fun encrypt(): Secret {
        val result = copy()
        // Each field goes through CryptoUtil first, then its bytes become Base64 text with DEFAULT
        // flags, the form decrypt() decodes.
        result.secret = Base64.encodeToString(CryptoUtil.encrypt(secret), Base64.DEFAULT)
        result.userName = Base64.encodeToString(CryptoUtil.encrypt(userName), Base64.DEFAULT)
        result.accountTitle = Base64.encodeToString(CryptoUtil.encrypt(accountTitle), Base64.DEFAULT)
        result.accountImage = Base64.encodeToString(CryptoUtil.encrypt(accountImage), Base64.DEFAULT)
        result.accountUrl = Base64.encodeToString(CryptoUtil.encrypt(accountUrl), Base64.DEFAULT)
        result.customFields = customFields?.map { it.encrypt() } as ArrayList<CustomField>?
        return result
    }

    fun getShareString(): String {
        val shareString = StringBuilder()
        // StringBuilder writes a null field as the text "null". With title Mail, user a and secret
        // b, the result is Mail, a blank line, Username:, a, a blank line, Secret or Password:, b.
        shareString.append(accountTitle)
            .append("\n\n")
            .append("Username:").append("\n")
            .append(userName).append("\n\n")
            .append("Secret or Password:").append("\n")
            .append(secret)

        // Each custom field adds a blank line, then its title and a colon, then its value on the
        // next line; a null list adds nothing.
        customFields?.forEach { customField ->
            shareString.append("\n\n")
                .append(customField.title).append(":").append("\n")
                .append(customField.value)
        }

        return shareString.toString()
    }

    override fun toString(): String {
        return "AeroSecret(id=$id, userName=$userName" +
                ", secret=$secret, accountTitle=$accountTitle" +
                ", accountImage=$accountImage, accountUrl=$accountUrl" +
                ", syncStatus=$syncStatus" +
                ", customFields=$customFields)"
    }
}
