package app.crop

import app.model.CapturedImage

/** Stores an edited page. */
interface CropRepository {
    fun save(image: CapturedImage)
}
