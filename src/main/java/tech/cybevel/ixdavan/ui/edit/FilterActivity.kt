/*
 * Shows one page and lets the user pick one of eight named filters from a horizontal strip that
 * snaps to an item. When the strip settles, onSnapPosition picks that filter's PageState and calls
 * loadImage, which decodes the cropped or original file, rotates it by the orientation read on the
 * first load, and either shows it or starts the matching filter job in lifecycleScope. The jobs
 * are handed the activity, which holds the decoded bitmap and the Mat fields. Each onResume either
 * calls a_2.a with openCvCallback or, when a_2.b() is true, calls its onManagerConnected(0)
 * directly.
 */
package tech.cybevel.ixdavan.ui.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiViewAdapter
import app.adapter.PageState
import app.adapter2.AccessibilityAction
import app.crop.BindingModel
import app.crop.brightnessJob
import app.crop.cannyEdgeJob
import app.crop.FilterClickListener
import app.crop.FilterViewModel
import app.crop.GlobalLayoutDispatcher
import app.crop.grayBrightnessJob
import app.crop.grayscaleJob
import app.crop.morphFilterJob
import app.crop.OpenCvLoaderCallback
import app.crop.sharpenCannyJob
import app.crop.sharpenJob
import app.crop.SliderChangeListener
import app.imagecache.ScrollPositionListener
import app.model.AeroCategory
import app.model.CapturedImage
import app.parcel.FileUtils
import app.recycler.SnapHelperAttacher
import app.ui.binding.ViewerBindingBase
import app.util.UriPathResolver
import com.bumptech.glide.c_2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.opencv.android.a_2
import org.opencv.core.Mat
import tech.cybevel.ixdavan.R
import java.io.File
import java.util.ArrayList
import java.util.Locale

class FilterActivity : AppCompatActivity(), app.imagecache.SnapTarget {
    /** The filter strip settled on position (AccessibilityAction 29): that filter is loaded. */
    override fun onSnapPosition(position: Int) {
        // A fresh list is built on each snap just to pick the entry: position 3 gives the AERO
        // state with pageIndex 3.
        val page = createPageStates()[position]
        pageState = page
        loadImage(this, page, position)
    }

    companion object {
        /**
         * The three arrays are parallel, with index i describing filter i, and createPageStates
         * indexes the others by filterNames' length.
         */
        val filterNames = arrayOf("Original", "Vibrant", "Vibrant BW", "AERO", "HD", "Threshold", "Sketch", "Sharp Sketch")
        val filterIcons = intArrayOf(R.drawable.ic_original, R.drawable.ic_vibrant, R.drawable.ic_vibrant_bw, R.drawable.ic_aero, R.drawable.ic_hd, R.drawable.ic_threshold, R.drawable.ic_sketch, R.drawable.ic_sketch_sharp)
        /**
         * Copied into PageState.enabled; entries 0, 3 and 4 are false.
         */
        private val filterEnabled = booleanArrayOf(false, true, true, false, false, true, true, true)

        fun createPageStates(): ArrayList<PageState> {
            val pages = ArrayList<PageState>()
            val count = filterNames.size
            for (i in 0 until count) {
                val page = PageState()
                page.pageIndex = i
                page.label = filterNames[i]
                val icon = filterIcons[i]
                page.enabled = filterEnabled[i]
                pages.add(page)
            }
            return pages
        }




        /**
         * Decodes the page, stores it on the activity and dispatches on page.pageIndex; index is
         * forwarded to most of the filter jobs.
         */
        fun loadImage(activity: FilterActivity, page: PageState, index: Int) {
            val options = BitmapFactory.Options()
            // Orientation is read from the image view only once per activity, so every later call
            // rotates by that first value.
            if (activity.firstLoad) {
                activity.orientation = activity.binding.imageView.appliedOrientation
                activity.firstLoad = false
            }
            val image = activity.capturedImage
            val file: File?
            if (image != null) {
                // A cropped page is read from pathCropped, otherwise from pathOriginal, both
                // resolved against the app's external files dir.
                if (image.isCropped) {
                    file = File(FileUtils.resolve(activity.getExternalFilesDir(null), image.pathCropped))
                } else {
                    var originalFile = File(FileUtils.resolve(activity.getExternalFilesDir(null), image.pathOriginal))
                    if (!originalFile.exists()) {
                        // Fall back to resolving the stored path as a URI
                        val uriString = "${activity.getExternalFilesDir(null)}${image.pathOriginal}"
                        // The fallback string is the dir path with pathOriginal appended directly,
                        // matching the leading slash of the "/uuid.jpg" paths that EditingActivity
                        // creates.
                        val resolvedPath = UriPathResolver.resolve(activity, Uri.parse(uriString))
                        if (resolvedPath != null) {
                            originalFile = File(resolvedPath)
                        } else {
                            // After the toast, the missing file is still used; decodeFile then
                            // yields null and no image is set.
                            Toast.makeText(activity, activity.getString(R.string.error_image_load), Toast.LENGTH_LONG).show()
                        }
                    }
                    file = originalFile
                }
            } else {
                file = null
            }
            if (file != null) {
                val bitmap: Bitmap?
                if (activity.orientation != 0) {
                    val source: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)
                    val degrees = activity.orientation
                    val matrix = Matrix()
                    val rotationDegrees: Float = when (degrees) {
                        0 -> 0.0f
                        90 -> 90.0f
                        180 -> 180.0f
                        270 -> -90.0f
                        else -> 0.0f
                    }
                    matrix.postRotate(rotationDegrees)

                    bitmap = if (source != null) Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true) else null
                } else {
                    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                }
                // Stored before the dispatch, so it is already on the activity when a filter job
                // receives it.
                activity.bitmap = bitmap
                // Filter 0 and any unknown index show the decoded bitmap directly; indices 1 to 7
                // each start one coroutine in lifecycleScope, which is cancelled when the activity
                // is destroyed.
                when (page.pageIndex) {
                    0 -> {
                        if (bitmap != null) {
                            val scaleImageSource = ImageSource.bitmap(bitmap)
                            activity.binding.imageView.setImage(scaleImageSource)
                        }
                    }
                    1 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            brightnessJob(activity, index)
                        }
                    }
                    2 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            grayBrightnessJob(activity, index)
                        }
                    }
                    3 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            grayscaleJob(activity)
                        }
                    }
                    4 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            sharpenJob(activity)
                        }
                    }
                    5 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            cannyEdgeJob(activity, index)
                        }
                    }
                    6 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            morphFilterJob(index, activity)
                        }
                    }
                    7 -> {
                        val scope = activity.lifecycleScope
                        scope.launch {
                            sharpenCannyJob(activity, index)
                        }
                    }
                    else -> {
                        if (bitmap != null) {
                            val scaleImageSource = ImageSource.bitmap(bitmap)
                            activity.binding.imageView.setImage(scaleImageSource)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the Remote Config instance at construction without storing it.
     */
    init {
        FirebaseRemoteConfig.getInstance()
    }

    private lateinit var filterAdapter: MultiViewAdapter
    /**
     * Degrees from the image view's appliedOrientation at first load; 0 skips the rotation step.
     */
    private var orientation: Int = 0
    lateinit var binding: ViewerBindingBase
    var capturedImage: CapturedImage? = null
    var category: AeroCategory? = null
    var multiPath: String? = null
    var bitmap: Bitmap? = null
    private var firstLoad: Boolean = true
    /**
     * Mat slots for the filter jobs; all start null.
     */
    var intermediateMat: Mat? = null
    private var edgeMat: Mat? = null
    var auxMat: Mat? = null
    private var cannyMat: Mat? = null
    var morphInputMat: Mat? = null
    private var brightMat: Mat? = null
    var sourceMat: Mat? = null
    var resultMat: Mat? = null
    var morphOutputMat: Mat? = null
    var pageState: PageState? = null

    val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewerBindingBase.inflate((layoutInflater))

        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        capturedImage = c_2.x(intent, "captureimage", CapturedImage::class.java) as CapturedImage?


        category = c_2.x(intent, "category", AeroCategory::class.java) as AeroCategory?


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()

            }
        })

        multiPath = intent.getStringExtra("mutltipath")


        // Same fallback name as in EditingActivity, so multiPath is never null after onCreate.
        if (multiPath == null || multiPath!!.isEmpty()) {

            multiPath = String.format(Locale.US, "%s%d", "IXDAVAN", System.currentTimeMillis())
        }

        // The binding variable gets the page, which is null if the "captureimage" extra was
        // absent.
        binding.item = capturedImage

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.list.layoutManager = linearLayoutManager

        // The same snap helper is shared by the adapter's BindingModel and the scroll listener
        // below.
        val snapHelper = SnapHelperAttacher(0)
        snapHelper.attach(binding.list)

        binding.list.setHasFixedSize(true)

        filterAdapter = MultiViewAdapter(
            createPageStates(),
            BindingModel(linearLayoutManager, snapHelper, this)
        )

        val attacher = ScrollPositionListener(snapHelper, AccessibilityAction(this, 29))

        binding.list.addOnScrollListener(attacher)

        binding.list.adapter = filterAdapter



        // GlobalLayoutDispatcher 0 is notified whenever the filter strip's view tree finishes a
        // layout pass.
        binding.list.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 0))


        binding.zoomSlider.setOnClickListener(FilterClickListener(this, 1))




        binding.zoomSlider.addOnSliderTouchListener(SliderChangeListener(this))


    }

    override fun onResume() {
        super.onResume()

        if (!a_2.b()) {
            a_2.a(this, openCvCallback)
        } else {
            openCvCallback.onManagerConnected(0)
        }
    }


    /**
     * Declared after onCreate but initialised at construction, so it exists by the first onResume.
     */
    private val openCvCallback = OpenCvLoaderCallback(this)

}
