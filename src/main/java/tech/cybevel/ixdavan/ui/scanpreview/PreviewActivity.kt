/*
 * Shows one captured image full screen as the target of a shared-element transition, then wires
 * the screen's tap handlers. onCreate inflates the layout, checks that three child views exist,
 * and builds the binding from them. It then reads the "index" and "capture" extras, picks the
 * cropped or original file path, and hands loading to Glide. The enter transition is postponed
 * before loading starts, and a PreviewRequestListener holding this activity is attached to the
 * request.
 */
package tech.cybevel.ixdavan.ui.scanpreview

import action.ClickAction
import adapter.ClickDispatcher
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.z_2
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import host.DialogHost
import app.model.CapturedImage
import app.binding.addpage.ViewHelper
import preview.PreviewRequestListener
import preview.PreviewViewModel
import tech.cybevel.ixdavan.R

class PreviewActivity : DialogHost() {

    companion object {
        private const val defaultIndex = 0
    }

    private lateinit var binding: ViewHelper
    var index: Int = -1
    val viewModel: PreviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.activity_preview, null, false)
        val layout = view as ConstraintLayout
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that came back null. Its value is a resource ID, because getResourceName turns it
        // into a name.
        var missingId = 2131296422
        val image = z_2.i<ImageView>(view, 2131296422)
        if (image != null) {
            missingId = 2131296425
            val card = z_2.i<MaterialCardView>(view, 2131296425)
            if (card != null) {
                missingId = 2131296505
                val button = z_2.i<MaterialButton>(view, 2131296505)
                if (button != null) {
                    binding = ViewHelper(layout, layout, image, card, button)
                    setContentView(binding.typeIds as ConstraintLayout)
                    // The shared-element transition waits until startPostponedEnterTransition is
                    // called. Glide's request listener is given this activity.
                    postponeEnterTransition()
                    index = intent.getIntExtra("index", -1);

                    // When the "capture" extra is absent the block is skipped, so no image loads
                    // and no click listeners are set.
                    c_2.x(intent, "capture", CapturedImage::class.java)?.let { file ->
                        val id = intent.extras?.getString("CAPTURE_SCAN")
                        (binding.cache as MaterialCardView).transitionName = id

                        Glide.with(applicationContext)
                            .load(getExternalFilesDir(null).toString() + if (file.isCropped) file.pathCropped else file.pathOriginal)
                            .listener(PreviewRequestListener(this))
                            .into(binding.reverseIds as ImageView)
                        (binding.typeIds as ConstraintLayout).setOnClickListener(ClickDispatcher(this, 9))
                        (binding.cache as MaterialCardView).setOnClickListener(null)
                        (binding.pager as MaterialButton).setOnClickListener(ClickAction(14, this, file))
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
