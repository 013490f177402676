// Stands in for androidx.core.app.NotificationManagerCompat (obfuscated name); b() is notify.
package e0

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class K_2(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun b(id: Int, notification: Notification) = manager.notify(id, notification)
}
