package picker

import android.content.Intent
import tech.cybevel.imagepicker.model.ImagePickerConfig

/** Reads the "ImagePickerConfig" extra in the typed form (Android 13 and up). */
object ConfigReader {
    fun read(intent: Intent): ImagePickerConfig? =
        intent.getParcelableExtra("ImagePickerConfig", ImagePickerConfig::class.java)
}
