/*
 * Lets the user draw over one captured page. onCreate reads the page, category and path from the
 * intent. Only when a page is present does it build the brush presets, load the page bitmap as the
 * drawing background, and seed the undo history with it. That same branch wires the brush, undo,
 * redo, save and close controls. The undo and redo buttons take their enabled state from the
 * drawing state's stacks and are kept in step by a StateChangeListener. resolveImageFile finds the
 * file to load, and showBrushDialog edits the current brush size.
 */
package tech.cybevel.ixdavan.ui.edit

import actions.StateChangeListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.databinding.e_2
import app.ads.BaseAdActivity
import app.ui.binding.BrushSizeBinding
import app.ui.binding.ViewerBinding
import loaders.BrushFactory
import com.bumptech.glide.c_2
import app.callbacks2.ActivityViewModelSource
import common.BackPressHandler
import compat.DialogParams
import dialogs.DialogBuilder
import drawing.AeroDrawingContext
import app.crop.BrushSizeSliderListener
import app.crop.BrushToolClickListener
import app.crop.DocumentInfo
import app.crop.DrawActionClickListener
import app.crop.FilterViewModel
import app.crop.UndoRedoClickListener
import entries.UndoEntry
import enums.CollectionUtils
import java.io.File
import media.UriPathResolver
import app.model.AeroCategory
import app.model.CapturedImage
import app.parcel.FileUtils
import tasks.ChildItemHolder
import tech.cybevel.ixdavan.R
import app.drawing2.DelegateHolder

class DrawActivity : BaseAdActivity() {

    lateinit var binding: ViewerBinding
    lateinit var aeroDrawingContext: AeroDrawingContext
    var capturedImage: CapturedImage? = null

    var category: AeroCategory? = null

    var multiPath: String? = null

    val viewModel = DelegateHolder(
        FilterViewModel::class,
        ActivityViewModelSource(this, 22),
        ActivityViewModelSource(this, 21),
        ActivityViewModelSource(this, 23)
    )
    /**
     * Holds one entry per brush id, with that brush's type, size and color; it is filled in
     * onCreate and searched for the default brush.
     */
    val toolItems = ArrayList<DocumentInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = e_2.L(layoutInflater, R.layout.activity_draw, null, false, null) as ViewerBinding
        setContentView(binding.c)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener(DrawActionClickListener(this, 0))

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 4))

        aeroDrawingContext = binding.drawingView.getAeroDrawingContext()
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

        if (capturedImage != null) {
            val capturedImage = capturedImage!!

            // The title shows position plus one, so a page at position 0 is titled as page 1.
            supportActionBar?.setTitle(getString(R.string.page_n, capturedImage.position + 1))

            val brushFactory = BrushFactory(resources)

            // The current brush is its own instance, separate from the ones created for toolItems
            // below.
            aeroDrawingContext.brush = brushFactory.createBrush(1)
            for (id in CollectionUtils.intRange(7)) {
                val brush = brushFactory.createBrush(id)
                val info = DocumentInfo()
                info.brushType = id
                info.size = brush.size
                info.color = brush.color
                toolItems.add(info)
            }
            val viewerBinding = binding

            // If no preset has brushType 1, setViewState receives null.
            val defaultBrush = toolItems.firstOrNull { it.brushType == 1 }
            viewerBinding.setViewState(defaultBrush)

            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // no background is set and the undo history is left alone, but the controls below are
            // still wired.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(resolveImageFile(capturedImage).path)

            if (bitmap != null) {
                aeroDrawingContext.setBackgroundImage(UriPathResolver.bitmapSource(resolveImageFile(capturedImage).path, bitmap))

                // Posted to the main looper, so it runs at least 50 ms later, after onCreate has
                // returned.
                Handler(Looper.getMainLooper()).postDelayed(ChildItemHolder(this, 27), 50L)

                // Make the loaded image the base of the undo history
                val state = aeroDrawingContext.drawingState
                val context = state.context
                // The entry captures pendingState before it is reset to -1, and the redo stack is
                // cleared so the loaded image starts a fresh history.
                val entry = UndoEntry(context.pendingState)
                val stacks = state.stacks
                (stacks.redoStack as ArrayList<*>).clear()
                stacks.push(stacks.undoStack as ArrayList<UndoEntry>, entry)
                context.pendingState = -1
                // This runs before this activity's StateChangeListener is added, so the undo and
                // redo button states further down are set by hand from the stacks.
                state.notifyChanged()
            }

            binding.brushButton3.setOnClickListener(BrushToolClickListener(this, brushFactory, 3))
            binding.brushButton4.setOnClickListener(BrushToolClickListener(this, brushFactory, 4))
            binding.brushButton5.setOnClickListener(BrushToolClickListener(this, brushFactory, 5))
            binding.brushButton6.setOnClickListener(BrushToolClickListener(this, brushFactory, 6))
            binding.brushButton0.setOnClickListener(BrushToolClickListener(this, brushFactory, 0))
            binding.brushButton1.setOnClickListener(BrushToolClickListener(this, brushFactory, 1))
            binding.brushButton2.setOnClickListener(BrushToolClickListener(this, brushFactory, 2))
            binding.brushSettingsButton.setOnClickListener(DrawActionClickListener(this, 1))

            val viewState = aeroDrawingContext.drawingState
            binding.undoButton.setOnClickListener(UndoRedoClickListener(viewState, 0))
            binding.redoButton.setOnClickListener(UndoRedoClickListener(viewState, 1))
            viewState.listeners.add(StateChangeListener(2, this, viewState))

            val stacks = viewState.stacks
            // Each button is enabled only while its stack is non-empty.
            binding.undoButton.setEnabled((stacks.undoStack as ArrayList<*>).size != 0)
            binding.redoButton.setEnabled((stacks.redoStack as ArrayList<*>).size != 0)
            binding.saveButton.setOnClickListener(DrawActionClickListener(this, 2))

            binding.closeButton.setOnClickListener(DrawActionClickListener(this, 3))
        }
    }

    /**
     * A cropped page returns its cropped path without checking that the file exists. Otherwise the
     * original path under external files is used if that file exists. Failing that, pathOriginal
     * is parsed as a URI and resolved, and if this gives no path, a toast is shown and the missing
     * local file is still returned.
     */
    fun resolveImageFile(capturedImage: CapturedImage): File {
        if (capturedImage.isCropped) {
            return File(
                FileUtils.resolvePath(
                    getExternalFilesDir(null),
                    capturedImage.pathCropped
                )
            )
        }
        val pathFile = File(
            FileUtils.resolvePath(
                getExternalFilesDir(null),
                capturedImage.pathOriginal
            )
        )
        if (pathFile.exists()) return pathFile
        val uri = Uri.parse(capturedImage.pathOriginal)
        val path = UriPathResolver.resolveUriPath(this, uri)
        return if (path != null) File(path)
        else {
            Toast.makeText(this, getString(R.string.no_file), Toast.LENGTH_LONG).show()
            pathFile
        }
    }

    fun showBrushDialog() {
        // The dialog starts from the current brush's size and previews that brush; the slider
        // listener receives both this activity and the dialog binding.
        val dialogBinding = e_2.L(layoutInflater, R.layout.dialog_stroke_slider, null, false, null) as BrushSizeBinding
        dialogBinding.setBrushSize(aeroDrawingContext.brush.size)
        dialogBinding.preview.setBrushConfig(aeroDrawingContext.brush)

        dialogBinding.sizeSlider.addOnChangeListener(BrushSizeSliderListener(this, dialogBinding))

        val dialogBuilder = DialogBuilder(this)
        (dialogBuilder.params as DialogParams).view = dialogBinding.c
        dialogBuilder.create().show()
    }
}
