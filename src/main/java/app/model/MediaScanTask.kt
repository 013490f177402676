/*
 * Mutable holder for a scan's status texts, start time and counts; every field defaults, so no
 * arguments are needed.
 */
package app.model

data class MediaScanTask (

    var uuid: String = "",
    var statusText: String? = null,
    var subStatusText: String? = null,
    var status: Int = 0,
    var startTime: Long = 0,
    var total: Int = 0,
    var scanned: Int = 0,
    var docs: Int = 0

)
