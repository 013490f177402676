/*
 * Reports a failed task by toasting its exception message. The type only chooses the context and
 * the spacing after "Error:".
 */
package app.category

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import tech.cybevel.ixdavan.ui.main.MainActivity

class MainFailureListener(private val activity: MainActivity, private val type: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (type) {
            0 -> Toast.makeText(activity.applicationContext, "Error: " + e.message, Toast.LENGTH_SHORT).show()
            else -> {
                Toast.makeText(activity, "Error:" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
