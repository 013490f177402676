package app.model.storage

import com.google.firebase.firestore.DocumentId

/**
 * A document backed up to the cloud, as stored at users/{uid}/ixdavan/{docId}. Every property has
 * a default, so Firestore can build this with the no-arg constructor.
 */
data class CloudDoc(
    /** Firestore fills this from the document ID (the local docId). */
    @DocumentId
    var key: String? = null,
    var title: String? = null,
    var categoryTitle: String? = null,
    var categoryId: Int = 0,
    /** Path of the zip in Storage. */
    var cloudPath: String? = null,
    /** Local folder the document's files live in. */
    var localParent: String? = null,
    var preview: String? = null,
    var size: Long = 0,
    var link: String? = null,
    var ownerId: String? = null,
    var ownerName: String? = null,
    var ownerEmail: String? = null,
    var ownerProfile: String? = null
)
