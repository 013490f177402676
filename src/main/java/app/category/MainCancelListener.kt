/*
 * Shows a short "Cancelled" toast whenever the task this listener is attached to is cancelled.
 */
package app.category

import android.widget.Toast
import com.google.android.gms.tasks.OnCanceledListener
import tech.cybevel.ixdavan.ui.main.MainActivity

class MainCancelListener(private val activity: MainActivity) : OnCanceledListener {
    override fun onCanceled() {
        Toast.makeText(activity.applicationContext, "Cancelled", Toast.LENGTH_SHORT).show()
    }
}
