package app.adapter2

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.adapter.ProgressListener
import app.ui.binding.ButtonListBinding
import app.ui.binding.SearchBarBase
import app.ui.binding.ToggleButtonBinding2
import kotlin.jvm.internal.Ref
import app.model.AeroCategory

/**
 * One name for three holders, told apart by constructor: a category list's pick callback (kind 17
 * the folder's move sheet, 18 the PDF import sheet, 27 the tag screen's move sheet: the pick goes
 * into the shared Ref and the sheet's button is enabled; kind 5 only names an option key; kind 23
 * the scanner's crop-ratio strip: the position it settles on goes to the screen, ScannerActivity,
 * which selects that ratio), a
 * result launcher with the source of its context, and the title dialog's views.
 */
class CallStatus : ProgressListener, app.imagecache.ImageLoadListener {
    val kind: Int
    val first: Any?
    val second: Any?
    private var contextSource: (() -> Any?)? = null
    private var launcher: ActivityResultLauncher<Any?>? = null
    var root: View? = null
    var input: View? = null
    var inputLayout: View? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    constructor(contextSource: () -> Any?, resultLauncher: ActivityResultLauncher<*>) : this(-1, null, null) {
        this.contextSource = contextSource
        this.launcher = resultLauncher as ActivityResultLauncher<Any?>
    }

    constructor(root: View, input: View, inputLayout: View) : this(-1, null, null) {
        this.root = root
        this.input = input
        this.inputLayout = inputLayout
    }

    val resultLauncher: ActivityResultLauncher<Any?> get() = launcher!!

    fun contextProvider(): Context = contextSource!!.invoke() as Context

    override fun onProgress(progress: Int) {
        if (kind == 23) {
            (first as app.imagecache.SnapTarget).onSnapPosition(progress)
        }
    }

    override fun onStart() {}

    override fun onFinish() {}

    @Suppress("UNCHECKED_CAST")
    override fun onProgress(progress: AeroCategory) {
        (first as Ref.ObjectRef<Any?>).element = progress
        when (kind) {
            17 -> (second as ToggleButtonBinding2).setEnabled(true)
            18 -> (second as SearchBarBase).setEnabled(true)
            else -> (second as ButtonListBinding).setSelected(true)
        }
    }
}
