package app.crop

import app.model.CapturedImage

/** What a filter or reorder run on the page editor reports. */
sealed class FilterResult {
    class Success(val capturedImage: CapturedImage, val capturedImages: List<CapturedImage> = listOf(capturedImage)) : FilterResult()
    class Error(val message: String?) : FilterResult()
}
