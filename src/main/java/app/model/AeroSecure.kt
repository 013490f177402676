/*
 * Mutable, serializable record holding a hash, a question with an answer hash, timestamps and a
 * wrong-attempt count.
 */
package app.model

import java.io.Serializable

data class AeroSecure(
    var key: Int = 0,
    var hash: String? = null,
    var question: String? = null,
    var ansHash: String? = null,
    var lastChanged: Long = 0,
    var lastAuthed: Long = 0,
    var type: String? = null,
    var wrongAttemptCount: Int = 0,
    var wrongAttemptTime: Long = 0
) : Serializable
