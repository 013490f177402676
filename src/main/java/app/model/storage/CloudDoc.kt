package app.model.storage

import com.google.firebase.firestore.DocumentId

/**
 * A document's record in the cloud (users/{uid}/ixdavan/{docId}). Every property has a default,
 * so Firestore can build this with the no-arg constructor.
 */
data class CloudDoc(
    @DocumentId
    var key: String? = null,
    var title: String? = null,
    var categoryTitle: String? = null,
    var categoryId: Int = 0,
    var cloudPath: String? = null,
    var localParent: String? = null,
    var ownerEmail: String? = null,
    var ownerProfile: String? = null,
    var ownerId: String? = null,
    var ownerName: String? = null,
    var size: Long = 0,
    var preview: String? = null
)
