package adapter

import android.view.View
import androidx.activity.ComponentActivity

/** Toolbar navigation (kind 11, settings): goes back as the back key does. */
class ActivityLauncher(
    private val activity: ComponentActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
