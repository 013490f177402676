/*
 * Shows the scanned-media history in a three-column grid and lets the user start a background
 * gallery scan. onCreate sets up ads, the toolbar, the buttons and the list. It then observes
 * three lifecycle-bound sources: scannedmedia rows newest first, the single mediascantask row with
 * status 2, and the view model's album list, each passed to its own GalleryScanConsumer. The
 * adapter callback and the click listeners are each built with this activity, so they exist only
 * after onCreate has wired them. When the request with code 1000 is granted, a one-off
 * MediaScanWorker is enqueued through WorkManager; a denial closes the screen.
 */
package tech.cybevel.ixdavan.ui.autoscan

import app.adapter2.AccessibilityAction
import app.adapter.ScannedMediaAdapter
import app.ads.BaseAdActivity
import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.ui.binding.BaseScanListBinding
import app.callbacks2.ActivityActionRunner
import app.callbacks2.ActivityViewModelSource
import callbacks.ObserverWrapper
import app.ui.click.ClickDispatcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dao.ScanQueryCallable
import app.detector.ConfidenceOptions
import app.detector.DefaultDetectorOptions
import gestures.SavePagesWork
import kotlinx.coroutines.launch
import app.ui.listeners.TouchHandler
import app.model.MediaScanTask
import query.SqlQueryFactory
import app.autoscan.ui.GalleryScanClickListener
import app.autoscan.ui.GalleryScanConsumer
import app.autoscan.ui.ScanSpanSizeLookup
import app.autoscan.ui.ScanViewModel
import androidx.room.RoomDatabase as DatabaseHandle
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.backgroundtasks.MediaScanWorker
import utils.AeroUtils
import app.drawing2.DelegateHolder

class GalleryScanActivity : BaseAdActivity() {
    companion object {
        /**
         * Serves as the false default for the premium preference, since 0 != 0 is false, and as
         * index 0 into grantResults.
         */
        const val DEFAULT_FLAG = 0
    }
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences
    lateinit var binding: BaseScanListBinding
    var scanState: MediaScanTask? = null
    lateinit var mediaScanAdapter: ScannedMediaAdapter
    var pendingItems: ArrayList<Any> = ArrayList()
    var firstLoad: Boolean = true
    var mediaItems: MutableList<Any?> = ArrayList<Any?>()

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; any other code
     * gets only the superclass handling.
     */
    private val permissionRequestCode = 1000

    /**
     * viewModel reads through this holder, which is created with the activity, before onCreate
     * runs.
     */
    private val viewModelDelegate = DelegateHolder(
        ScanViewModel::class,
        ActivityViewModelSource(this, 3),
        ActivityViewModelSource(this, 2),
        ActivityViewModelSource(this, 4)
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BaseScanListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // XP is raised before the check below, so this visit counts toward the interval. Example:
        // with ads_interval 5, the visit that raises XP to 10 gives 10 % 5 == 0 and loads an
        // interstitial, while XP 11 does not. The interval must be nonzero, because a Long
        // remainder by zero throws ArithmeticException.
        AeroUtils.incrementUserXp(this)
        // Ads run only when remote config enables them and the premium preference is unset or
        // false. In that case the banner loads on every visit, and the interstitial only on
        // interval hits.
        if (
                remoteConfig.getBoolean("ads") &&
                !prefs.getBoolean("premium", DEFAULT_FLAG != 0)) {
            if (AeroUtils.getUserXp(this) % remoteConfig.getLong("ads_interval") == 0L) {
                loadInterstitialAd()
            }
            loadBannerAd(binding.contentFrame)

        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.select_source)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener(GalleryScanClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 2))
        val options = ConfidenceOptions()
        options.setThreshold(0.7f)
        DefaultDetectorOptions(options)
        val objectDetectorOptions = ConfidenceOptions()
        objectDetectorOptions.setThreshold(0.7f)
        DefaultDetectorOptions(objectDetectorOptions)
        // Android 13 (API 33) split media access, so newer devices need READ_MEDIA_IMAGES and
        // older ones READ_EXTERNAL_STORAGE. The chosen permission name is handed to the preview
        // button's dispatcher.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        binding.previewButton.setOnClickListener(
            ClickDispatcher(8, this, permission)
        )
        binding.selectAllButton.setOnClickListener(GalleryScanClickListener(this, 1))

        // Three columns; ScanSpanSizeLookup receives both this activity and this manager to size
        // each item.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup =
            ScanSpanSizeLookup(
                this,
                layoutManager
            )

        // Pinch gestures are read by this detector, whose listener is a SavePagesWork built around
        // the list. TouchHandler receives the detector and is installed as the list's touch
        // listener.
        val detector = ScaleGestureDetector(this, binding.scannedList.let { SavePagesWork(this, it) })
        binding.scannedList.setOnTouchListener(TouchHandler(detector, 1))
        // scanCallback is a property initializer, so it already exists when onCreate builds the
        // adapter.
        mediaScanAdapter =
            ScannedMediaAdapter(
                listener = scanCallback
            )

        binding.scannedList.setLayoutManager(layoutManager)
        binding.scannedList.setAdapter(mediaScanAdapter)
        binding.addButton.setOnClickListener(GalleryScanClickListener(this, 2))

        // Live queries re-run whenever the observed tables change
        val scanRepo = viewModel.docDao
        val mediaScansQuery =
            SqlQueryFactory.acquire(0, "SELECT * FROM scannedmedia ORDER BY dateAdded DESC")
        // Room's invalidation tracker computes this LiveData off the main thread; false means the
        // query is not run inside a transaction.
        val liveMediaScans = (scanRepo.database as DatabaseHandle).invalidationTracker
            .createLiveData(arrayOf("scannedmedia"), false, ScanQueryCallable(scanRepo, mediaScansQuery, 0))
        liveMediaScans.observe(this, ObserverWrapper(6, GalleryScanConsumer(this, 0)))
        // With LIMIT 1 the consumer sees at most one task row, or none when no task has status 2.
        val activeTaskQuery =
            SqlQueryFactory.acquire(0, "SELECT * FROM mediascantask WHERE status=2 LIMIT 1")
        val liveActiveTask = (scanRepo.database as DatabaseHandle).invalidationTracker
            .createLiveData(arrayOf("mediascantask"), false, ScanQueryCallable(scanRepo, activeTaskQuery, 1))
        liveActiveTask.observe(this, ObserverWrapper(6, GalleryScanConsumer(this, 1)))
        // Albums come from the view model's repository rather than a raw query. They are still
        // observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        val liveAlbums = viewModel.albumRepository.getAlbums()
        liveAlbums.observe(this, ObserverWrapper(6, GalleryScanConsumer(this, 2)))


    }

    val viewModel: ScanViewModel by viewModelDelegate

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gallery_scan, menu)
        return super.onCreateOptionsMenu(menu)
    }

    val scanCallback =
        AccessibilityAction(this, 22)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The delete runs in viewModelScope, so it survives configuration changes. The
            // snackbar appears at once rather than after the rows are gone, and the scannedmedia
            // live query then refreshes the grid.
            R.id.action_clear_scan -> {
                val scanViewModel = viewModel
                scanViewModel.viewModelScope.launch {
                    scanViewModel.docDao.clearScannedMedia()
                }
                showCustomSnackbar(
                    binding.root,
                    binding.contentFrame,
                    getString(R.string.clear_scan_history),
                    getString(2131886685),
                    2131231048
                )
            }
        }
        // Returns true for every item, so each selection is reported as consumed here.
        return true
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android returns an empty grantResults when the request is interrupted. That case is
        // treated like a denial: a toast is shown and the screen finishes.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() &&
                grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_GRANTED) {
                // A one-time request with no constraints; WorkManager persists it, so the scan can
                // run after this activity is gone.
                val scanWorkRequest = OneTimeWorkRequestBuilder<MediaScanWorker>().build()
                WorkManager.getInstance(applicationContext).enqueue(scanWorkRequest)
            } else {
                Toast.makeText(this, getString(R.string.permission_required_to_scan), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
