/*
 * Maps a Firestore user profile document. Every field is mutable and has a default, so a profile
 * can be built empty and then filled one property at a time.
 */
package app.model.storage

import com.google.firebase.firestore.DocumentId

class UserProfile {
    /**
     * Firestore puts the document's id here on read, instead of storing it as a field.
     */
    @DocumentId
    var key: String? = null
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var profileImage: String? = null
    var isActive: Boolean = false
    var isEnable2fa: Boolean = false
    var storageAlloted: Long = 0
    var storageUsed: Long = 0
    var country: String? = null
    var tokens:MutableList<String> = mutableListOf()
}
