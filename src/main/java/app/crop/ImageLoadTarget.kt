/*
 * Receives a loaded bitmap and, depending on type, puts it into the crop screen or a zoomable
 * image view. Types 0 to 2 need view to be a CropAndRotateActivity: they hide its loading
 * indicator, then type 0 calls setImageToAutoCrop and types 1 and 2 call setImageToCrop. Any other
 * type needs a SubsamplingScaleImageView and sets the bitmap as its image source.
 */
package app.crop

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import tech.cybevel.ixdavan.ui.edit.CropAndRotateActivity

class ImageLoadTarget(val view: KeyEvent.Callback, val type: Int): G2.b_2() {

    override fun a(resource: Any, transition: H2.d_2?) {
        when(type) {
            0 -> {
                val bitmap = resource as Bitmap
                ((view as CropAndRotateActivity).binding.loadingIndicator).visibility = View.GONE
                view.binding.cropPreview.setImageToAutoCrop(bitmap)
            }
            1 -> {
                val bitmap = resource as Bitmap
                ((view as CropAndRotateActivity).binding.loadingIndicator).visibility = View.GONE
                view.binding.cropPreview.setImageToCrop(bitmap)
            }
            2 -> {
                val bitmap = resource as Bitmap
                ((view as CropAndRotateActivity).binding.loadingIndicator).visibility = View.GONE
                view.binding.cropPreview.setImageToCrop(bitmap)
            }
            else -> {
                val bitmap = resource as Bitmap
                (view as SubsamplingScaleImageView).setImage(ImageSource.bitmap(bitmap))
            }
        }
    }

    /**
     * Nothing is done here, so the image already shown stays in place.
     */
    override fun h(placeholder: Drawable?) {
    }

}
