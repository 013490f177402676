/*
 * Shows a captured page so it can be cropped or rotated. onCreate reads the captured image and
 * category from the intent, plus the multi-page path string, and then loads the image. It routes
 * toolbar navigation and the done, crop, rotate and reset buttons to CropClickListener, each with
 * its own index.
 */
package tech.cybevel.ixdavan.ui.edit

import android.os.Bundle
import androidx.databinding.e_2
import app.ui.binding.CropScreenBinding
import app.ui.binding.CropScreenBinding2
import cache.CachePolicy
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import app.callbacks2.ActivityViewModelSource
import compat.DialogHost
import app.crop.CropClickListener
import app.crop.FilterViewModel
import app.crop.ImageLoadTarget
import app.model.AeroCategory
import app.model.CapturedImage
import app.parcel.FileUtils
import app.drawing2.DelegateHolder
import tech.cybevel.ixdavan.R

class CropAndRotateActivity : DialogHost() {
    lateinit var binding: CropScreenBinding

    var rotation = 0
    var capturedImage: CapturedImage? = null
    var category: AeroCategory? = null
    var multiPath: String? = null

    val viewModel = DelegateHolder(
        FilterViewModel::class,
        ActivityViewModelSource(this, 19),
        ActivityViewModelSource(this, 18),
        ActivityViewModelSource(this, 20)
    )

    /**
     * Picks pathCropped only when the image is marked cropped, otherwise pathOriginal, and
     * resolves it against the app's external files directory. A null imagePath passes null as the
     * relative path.
     */
    fun getImagePath(imagePath: CapturedImage?): String {
        return FileUtils.resolvePath(getExternalFilesDir(null),
            if (imagePath != null && imagePath.isCropped) imagePath.pathCropped
            else imagePath?.pathOriginal
        )
    }

    /**
     * Reads capturedImage at call time, so it must run after onCreate has read the intent; called
     * earlier, it would request the path built from null.
     */
    fun loadImage() {
        b_2.e(applicationContext)
            .j()
            .O(getImagePath(capturedImage))
            .f(CachePolicy.NONE)
            .w()
            .let { requestBuilder2 ->
                requestBuilder2.J(
                    ImageLoadTarget(this, 0),
                    requestBuilder2)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = e_2.L(layoutInflater, R.layout.activity_crop_and_rotate, null, false, null) as CropScreenBinding
        setContentView(binding.c)

        binding.toolbar.setNavigationOnClickListener(CropClickListener(this, 0))

        capturedImage = c_2.x(
            intent,
            "captureimage",
            CapturedImage::class.java
        )

        category = c_2.x(
            intent,
            "category",
            AeroCategory::class.java
        )

        multiPath = intent.getStringExtra("mutltipath")
        loadImage()

        binding.doneButton.setOnClickListener(CropClickListener(this, 1))

        binding.cropButton.setOnClickListener(CropClickListener(this, 2))

        binding.rotateButton.setOnClickListener(CropClickListener(this, 3))

        binding.resetButton.setOnClickListener(CropClickListener(this, 4))

        (binding as CropScreenBinding2).mode = 2
    }
}
