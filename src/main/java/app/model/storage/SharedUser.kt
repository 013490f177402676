package app.model.storage

import com.google.firebase.firestore.DocumentId

/**
 * A row of a document's shared_users collection. A blank instance is the loading row.
 */
class SharedUser {
    @DocumentId
    var key: String? = null
    var name: String? = null
    var email: String? = null
    var profileImage: String? = null
}
