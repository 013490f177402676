/*
 * Acts as a completion callback that ignores the Throwable it receives and, when the file list is
 * non-null, launches collectScanResults with the given files, dialog and selection. When the file
 * list is null it does nothing.
 */
package app.category

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DualListBindingBase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.ui.main.MainActivity

class ScanCompletionCallback(
    private val importedFiles: ArrayList<Uri>?,   // nullable parameter type
    private val activity: MainActivity,
    private val dialogBinding: DualListBindingBase,
    private val dialog: i3.e_2,
    private val selectedCategory: Ref.ObjectRef<Any?>
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // parameter is Throwable, unused
        if (importedFiles != null) {
            val coroutineScope = activity.lifecycleScope
            // Running in lifecycleScope cancels the collection if the activity is destroyed before
            // it finishes.
            coroutineScope.launch { collectScanResults(activity, importedFiles, dialogBinding, dialog, selectedCategory) }
        }
    }
}
