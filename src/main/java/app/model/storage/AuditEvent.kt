package app.model.storage

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * An entry of users/{uid}/events; created is the time stored with it.
 */
class AuditEvent {
    @DocumentId
    var key: String? = null
    var title: String? = null
    var body: String? = null
    var deviceModel: String? = null
    var deviceManufacturer: String? = null
    @ServerTimestamp
    var created: Date? = null
}
