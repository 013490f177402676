package app.model.storage

/**
 * A capture aspect ratio from the crop_ratio remote config list (read with Gson).
 */
data class CropRatio(
    var width: Int = 0,
    var height: Int = 0
)
