/*
 * Runs a camera scan screen. onCreate requests the shared camera provider future, loads crop
 * ratios from the Remote Config key "crop_ratio" into a horizontal snapping list, and observes the
 * view model's pages and selected pages. The provider result is delivered on the main executor to
 * a listener built with this activity. bindCamera calls c() on the provider, binds a preview and
 * imageCapture to this lifecycle, and attaches touch and flash handlers. selectedCropRatio starts
 * at the first ratio and follows each snap through onSnapPosition, which keeps the adapter's
 * selectedIndex in step.
 */
package tech.cybevel.ixdavan.ui.scanner

import C.F_2
import C.H_2
import C.d_2
import C.p_2
import C.t_2
import E.J_2
import E.K_2
import E.N_2
import E.W_2
import E.X_2
import H.f_2
import J1.n_2
import a.a_2
import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.camera.lifecycle.c_2
import androidx.databinding.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ActivityActionRunner
import app.activity.contract.FunctionObserver
import app.adapter.MultiTypeAdapter2
import app.adapter.MultiViewAdapter
import app.adapter2.CallStatus
import app.binding.addpage.EditCategoryBinding
import app.crop.GlobalLayoutDispatcher
import app.imagecache.ScrollPositionListener
import app.model.AeroCategory
import app.model.storage.CropRatio
import app.scanner.CameraTouchListener
import app.scanner.ScanState
import app.scanner.ScanViewModel
import app.scanner.ScannerCameraListener
import app.scanner.ScannerClickListener
import app.scanner.ScannerListObserver
import app.scanner.ScannerRunnable
import app.ui.binding.ScannerBaseBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import f0.h_2
import h.m_2
import p4.l_2
import tech.cybevel.ixdavan.R

class ScannerActivity : m_2(), app.imagecache.SnapTarget {
	/** The crop-ratio strip settled on position (CallStatus 23): that ratio is selected. */
	override fun onSnapPosition(position: Int) {
		// A position outside ratios throws; notifyDataSetChanged rebinds every row, so rows bound
		// with the old selectedIndex are refreshed too.
		selectedCropRatio = ratios[position]
		val adapter = binding.historyList.adapter as MultiViewAdapter
		adapter.selectedIndex = position
		adapter.notifyDataSetChanged()
	}

	
	// Firebase Remote Config
	lateinit var remoteConfig: FirebaseRemoteConfig
	
	// CameraX variables
	lateinit var cameraProvider: c_2
	var imageCapture: H_2? = null
	
	// Binding
	lateinit var binding: ScannerBaseBinding
	
	// ViewModel
	val viewModel: ScanViewModel by viewModels()
	
	// Core state variables
	var category: AeroCategory? = null
	/**
	 * Written into the capture options on each bindCamera call, so a change only takes effect
	 * after the next bind.
	 */
	var lensFacing: Int = 1
	var ratios: List<CropRatio> = ArrayList()
	
	var selectedCropRatio: CropRatio? = null
	
	var shutterAnimation: Animation? = null
	
	var pendingItems: List<AeroCategory> = ArrayList()
	
	lateinit var cropAdapter: MultiTypeAdapter2
	var cropRatios: List<Any> = ArrayList()
	val cropCallback = ScanState(this)
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Inflate layout
		binding = e_2.L(layoutInflater, R.layout.scanner_base, null, false, null) as ScannerBaseBinding
		setContentView(binding.c)
		
		// LayoutTransition leaves CHANGING disabled by default; enabling it animates bounds
		// changes inside bottomPanel that are not caused by adding or removing views.
		binding.bottomPanel.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
		
		// Initialize Firebase Remote Config
		remoteConfig = FirebaseRemoteConfig.getInstance()
		
		// Setup toolbar
		j(binding.toolbar)
		h()?.G(true)
		h()?.N(null)
		binding.toolbar.setNavigationOnClickListener(ScannerClickListener(this, 0))
		
		// Back press handling
		onBackPressedDispatcher.addCallback(
			this,
			ActivityActionRunner(this, 11)
		)
		
		// Initialize shutter animation
		shutterAnimation =
			AnimationUtils.loadAnimation(this, R.anim.shutter)
		
		// Get category from intent
		category = com.bumptech.glide.c_2.x(intent, "category", AeroCategory::class.java) as AeroCategory?
		
		// Initialize CameraX: the shared provider future is created once under its lock
		val provider = c_2.f
		// The null check and the store happen under the same lock, so two callers cannot each
		// create a future; later calls reuse the stored one.
		val providerFuture = synchronized(provider.a) {
			var future = provider.b
			if (future == null) {
				val initializer = t_2(this)
				future = a_2.r(B.f_2(10, provider, initializer))
				provider.b = future
			}
			future
		}
		val contextBinder = n_2(this)
		val directExecutor = d_2.r()
		val cameraProviderFuture = f_2.f(providerFuture, f2.b_2(contextBinder, 9), directExecutor)
		// The listener runs on the main executor, so whatever it does with the provider happens on
		// the UI thread.
		cameraProviderFuture.addListener(
			com.google.firebase.appcheck.internal.a_2(13, this, cameraProviderFuture),
			h_2.getMainExecutor(this)
		)
		
		// Initialize crop adapter
		cropAdapter = MultiTypeAdapter2(cropCallback)
		binding.recentList.adapter = cropAdapter
		
		// Set up click listeners
		binding.modeButton.setOnClickListener(ScannerClickListener(this, 1))
		binding.galleryButton.setOnClickListener(ScannerClickListener(this, 2))
		
		// Observe ViewModel data
		viewModel.pages.liveData().e(this, FunctionObserver(16, ScannerListObserver(this, 0)))
		
		viewModel.selectedPages.selectionLiveData().e(this, FunctionObserver(16, ScannerListObserver(this, 1)))
		
		// Load crop ratios from remote config
		val gson = l_2()
		// The anonymous TypeToken subclass keeps the List<CropRatio?> element type at runtime so
		// that Gson can build CropRatio objects.
		ratios = gson.c(
			remoteConfig.getString("crop_ratio"),
			object : TypeToken<List<CropRatio?>?>() {}.type
		)
		// Throws if the configured list is empty; preselecting index 0 means a ratio is set before
		// the user scrolls.
		selectedCropRatio = ratios[0]
		
		// Set up horizontal crop ratios list
		val layoutManager = with(binding.historyList) {
			// Orientation 0 is horizontal.
			LinearLayoutManager(context, 0, false).also { layoutManager = it }
		}
		
		// The same snapHelper goes to the adapter's EditCategoryBinding and to the scroll
		// listener, so both work from the one attached to historyList.
		val snapHelper = j1.F_2(0).apply {
			this.a(binding.historyList)
		}
		
		val horizontalAdapter = MultiViewAdapter(ratios, EditCategoryBinding(layoutManager, snapHelper, this))
		with(binding.historyList) {
			setHasFixedSize(true)
			addOnScrollListener(ScrollPositionListener(snapHelper, CallStatus(23, this@ScannerActivity, horizontalAdapter)))
			adapter = horizontalAdapter
		}
		
		binding.historyList.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 1))
		
		// post defers the runnable until the view's message queue reaches it, which is after
		// onCreate has returned.
		binding.previewView.post(ScannerRunnable(this, 1))
		
		// Capture button
		binding.captureButton.setOnClickListener(ScannerClickListener(this, 3))
		
		binding.modeToggleGroup.addOnButtonCheckedListener(ScannerCameraListener(this))
		
	}
	
	fun bindCamera(cameraProvider: c_2) {
		// Called on the provider before any use case is bound; onDestroy makes the same call.
		cameraProvider.c()
		
		// Preview use case
		val previewBuilder = F_2(1)
		val previewConfig = X_2(W_2.d(previewBuilder.b))
		J_2.b(previewConfig)
		val preview = C.W_2(previewConfig)
		preview.n = C.W_2.t
		
		// Camera selection by a single lens filter
		val cameraSelector = p_2()
		cameraSelector.a = linkedSetOf(N_2(1))
		
		// Capture use case
		val captureBuilder = F_2(0)
		val captureOptions = captureBuilder.b
		captureOptions.v(E.H_2.c, 0)
		captureOptions.v(K_2.m, 0)
		captureOptions.v(E.H_2.b, lensFacing)
		// Replaces any earlier imageCapture, so each bind yields a new capture use case with the
		// current lensFacing; the field stays null until the first bind.
		imageCapture = captureBuilder.a()
		
		preview.B(binding.previewView.surfaceProvider)
		
		// The camera returned here is what the touch listener acts on, together with a handler on
		// the main looper.
		val camera = cameraProvider.a(
			this,
			cameraSelector,
			preview,
			imageCapture
		)
		
		val mainHandler = Handler(Looper.getMainLooper())
		
		val cameraTouchListener = CameraTouchListener(
			this,
			camera,
			mainHandler
		)
		
		// Attach touch listener to preview view
		binding.previewView.setOnTouchListener(cameraTouchListener)
		
		// The flash button gets its listener only once a camera has been bound.
		binding.flashButton.setOnClickListener(ScannerClickListener(this, 4))
	}
	
	
	companion object {
		// Constants
		const val defaultFlag = 0
	}
	override fun onDestroy() {
		super.onDestroy()
		// cameraProvider is lateinit, and reading it before assignment would throw, so c() runs
		// only once the field has been set.
		if (::cameraProvider.isInitialized) {
			cameraProvider.c()
		}
	}
}
