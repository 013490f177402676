/*
 * Implements several callback and factory interfaces on top of one untyped delegate, with each
 * method casting the delegate to the single type it needs. The constructors decide that delegate:
 * a ViewGroup's overlay, a camera device wrapper chosen by SDK level, an input-content wrapper
 * chosen by SDK level, or any object passed in directly. Only the methods that match the delegate
 * actually given can work; the rest fail at their cast. The methods share no state besides the
 * delegate, so call order between them does not matter.
 */
package loaders

import adapters.SuccessListenerAdapter
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Typeface
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.ViewGroup
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import continuations.ScanContinuation
import core.CaptureSession
import device.DeviceImplApi24
import device.DeviceImplApi28
import device.HandlerWrapper
import encoding.DataEncoder
import encoding.EncodeOptions
import exceptions.ScannerException
import fonts.TypefaceCallback
import futures.ResultCallback
import home.ActivityFunction
import home.ScanCanceledListener
import home.ScanFailureListener
import inputcompat.InputContentBase
import inputcontent.InputContentApi25
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import legacy.DeviceImplBase
import menu.MenuCallback
import menu.MenuModel
import options.ScannerOptions
import pool.SizedArrayPool
import scanner.BarcodeScannerClient
import scanner.ScannerModule
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.support.SupportActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import text.TextLayoutHelper

class CallbackAdapter : DataEncoder, LoaderFactory, FetcherFactory, ResultCallback, TypefaceCallback,
    MenuCallback {
    /**
     * Set exactly once by a constructor and read, through a cast, by every interface method below.
     */
    val delegate: Any?

    constructor(group: ViewGroup) {
        this.delegate = group.overlay
    }

    constructor(cameraDevice: CameraDevice, handler: Handler) {
        // Picks the wrapper by SDK level. For example, SDK 26 fails the P check, passes the N
        // check and gets DeviceImplApi24. Only the API 28 path checks the device for null and
        // passes no handler wrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.delegate = DeviceImplApi28(Objects.requireNonNull(cameraDevice), null)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.delegate = DeviceImplApi24(cameraDevice, HandlerWrapper(handler))
            } else {
                this.delegate =
                    DeviceImplBase(cameraDevice, HandlerWrapper(handler))
            }
        }
    }

    constructor(uri: Uri?, clipDescription: ClipDescription?, uri2: Uri?) {
        // N_MR1 is API 25, so InputContentApi25 is used from API 25 up and InputContentBase below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.delegate = InputContentApi25(uri, clipDescription, uri2)
        } else {
            this.delegate = InputContentBase(uri, clipDescription, uri2)
        }
    }

    constructor(o: Any?) {
        this.delegate = o
    }

    /**
     * The layout is recalculated only when setTypeface reports true, so a call that changes
     * nothing does no layout work.
     */
    override fun onTypefaceLoaded(typeface: Typeface) {
        val helper = this.delegate as TextLayoutHelper
        if (helper.setTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * The delegate must be a NavigationView whose listener is a MainActivity. With no listener,
     * the method returns false and leaves the drawer open. Each menu id is tested by its own if
     * rather than else-if, and an id matching none of them still closes the drawer and returns
     * true.
     */
    override fun onNavigationItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        val view = this.delegate as NavigationView
        val navClickListener = view.f0_3
        if (navClickListener != null) {
            val mainActivity = navClickListener as MainActivity
            if (menuItem.itemId == R.id.scanCodeMenuId) {
                mainActivity.startActivity(Intent(mainActivity, GalleryScanActivity::class.java))
            }

            if (menuItem.itemId == R.id.manageTagMenuId) {
                mainActivity.startActivity(Intent(mainActivity, ManageTagsActivity::class.java))
            }

            if (menuItem.itemId == R.id.scanCodeGooglePlayMenuId) {
                val scanner = BarcodeScannerClient(mainActivity, ScannerOptions())
                val googleApi: GoogleApiAvailabilityLight =
                    GoogleApiAvailabilityLight.getInstance()
                val context2 = scanner.context
                val task: Task<*> =
                    if (googleApi.getApkVersion(context2) < 221500000 /*Old Version*/) {
                        scanner.logResult(
                            207,
                            SystemClock.elapsedRealtime(),
                            System.currentTimeMillis()
                        )
                        Tasks.forException<Any?>(
                            ScannerException(
                                "Code scanner module is not supported on current Google Play Services version, please upgrade.",
                                207
                            )
                        )
                    } else {
                        ModuleInstall.getClient(context2)
                            .areModulesAvailable(ScannerModule.API)
                            .onSuccessTask(
                                ScanContinuation(
                                    scanner,
                                    7
                                )
                            )
                    }
                // The same three listeners are attached to whichever task was chosen, so the
                // version-too-old path reaches ScanFailureListener.
                task.addOnSuccessListener(SuccessListenerAdapter(ActivityFunction(mainActivity, 7), 11))
                    .addOnCanceledListener(ScanCanceledListener(mainActivity))
                    .addOnFailureListener(ScanFailureListener(mainActivity, 0))
            }

            if (menuItem.itemId == R.id.settingMenuId) {
                mainActivity.startActivity(Intent(mainActivity, SettingsActivity::class.java))
            }

            if (menuItem.itemId == R.id.supportMenuId) {
                mainActivity.startActivity(Intent(mainActivity, SupportActivity::class.java))
            }

            mainActivity.binding.drawerLayout.closeDrawers()
            return true
        }
        return false
    }

    override fun onMenuClosed(menu: MenuModel) {

    }

    /**
     * The returned FilterItem wraps this adapter itself, so it works through the same delegate.
     */
    override fun createDecoder(factory: MultiLoaderFactory): Loader {
        return FilterItem(this)
    }

    /**
     * The delegate must be a ContentResolver.
     */
    override fun createFetcher(uri: Uri): e_2<*> {
        return n_2(1, uri, this.delegate as ContentResolver)
    }

    /**
     * Copies the stream into the file using a 0x1_0000 (65,536 byte) buffer borrowed from the
     * pooled delegate. An IOException is logged at debug level when that is enabled and yields
     * false instead of being thrown. Any other Throwable closes the file, returns the buffer to
     * the pool and is rethrown.
     */
    override fun encodeStream(o: Any?, file: File?, options: EncodeOptions): Boolean {
        val inputStream: InputStream? = o as InputStream?
        val arrayPool = this.delegate as SizedArrayPool
        val buffer = arrayPool.get(0x1_0000, ByteArray::class.java) as ByteArray?
        var fileOutputStream: FileOutputStream? = null
        var success = false
        try {
            try {
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream!!.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                // Closing happens inside the try, so an IOException from close also makes the
                // method return false.
                fileOutputStream.close()
                success = true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        } catch (e: Throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool before rethrowing; without this line the pooled
            // array would be lost on that path.
            arrayPool.put(buffer)
            throw e
        }
        arrayPool.put(buffer)
        return success
    }

    /**
     * The delegate must be a CaptureSession. The current session is closed first, then every
     * session listed before it, in repository order. For example, with sessions [A, B, C] and
     * current B, the order is B then A. If the current session is not listed at all, every listed
     * session is closed. It is finally removed from closingSessions while holding the repository
     * lock.
     */
    override fun onFailure(exception: Throwable) {
        val current = this.delegate as CaptureSession
        current.finishClose()
        val repository = current.repository
        for (session in repository.getSessions()) {
            if (session == current) {
                break
            }
            session.finishClose()
        }
        synchronized(repository.lock) { repository.closingSessions.remove(current) }
    }

    override fun onSuccess(result: Any?) {
    }
}
