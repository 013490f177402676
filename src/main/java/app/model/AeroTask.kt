/*
 * Task record with a uuid, Int type and status codes, and a start time.
 */
package app.model

data class AeroTask(
    var uuid: String = "",
    var statusText: String? = null,
    var type: Int = 0,
    var status: Int = 0,
    var startTime: Long = 0
)
