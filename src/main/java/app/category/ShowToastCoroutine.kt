package app.category

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Displays a toast with the given count when it is positive, then launches [CategorySheetTask]
 * when the list of images is not empty.
 *
 * @param count The count shown in the toast.
 * @param activity The current MainActivity context.
 * @param images The list of images that were imported.
 */
fun ShowToastCoroutine(count: Ref.IntRef, activity: MainActivity, images: List<*>) {
    // Only a positive count shows a toast; zero shows nothing.
    if (count.element > 0) {
        Toast.makeText(activity, activity.getString(2131886350, count.element), Toast.LENGTH_SHORT).show()
    }
    if (images.isNotEmpty()) {
        // Launched in lifecycleScope, so the sheet task is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch { categorySheetTask(activity) }
    }
}
