// Stands in for androidx.core.app.ActivityOptionsCompat's API 21 helper (obfuscated name):
// a = makeSceneTransitionAnimation with one shared element.
package e0

import android.app.Activity
import android.app.ActivityOptions
import android.view.View

object g_2 {
    @JvmStatic
    fun a(activity: Activity, sharedElement: View, sharedElementName: String): ActivityOptions =
        ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName)
}
