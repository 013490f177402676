package app.model

import java.io.Serializable

/**
 * isCropped is its own flag, not derived from pathCropped, so the two are kept in step separately.
 */
data class CapturedImage @JvmOverloads constructor(
    var id: Int = 0,
    var pathOriginal: String? = null,
    var isCropped: Boolean = false,
    var position: Int = 0,
    var pathCropped: String? = null,
    // The document and category a picked page is added for, and its thumbnail's file name; the
    // capturedimage table keeps none of them.
    var documentId: Int = 0,
    var pathThumbnail: String? = null,
    var categoryId: Int = 0
) : Serializable
