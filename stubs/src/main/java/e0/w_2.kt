// Stands in for androidx.core.app.NotificationCompat.Builder (obfuscated name and members): the
// fields the code sets (`w`, the notification's own fields, and e, f, g, j, r, u) are handed to the
// served builder by a() (build).
package e0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat

class w_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** mNotification: icon, vibrate, lights and flags set on it go into the built notification */
    @JvmField
    val w = Notification()

    /** mContentTitle */
    var e: CharSequence? = null
        set(value) { field = value; setContentTitle(value) }

    /** mContentText */
    var f: CharSequence? = null
        set(value) { field = value; setContentText(value) }

    /** mContentIntent */
    var g: PendingIntent? = null
        set(value) { field = value; setContentIntent(value) }

    /** priority */
    var j: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) { field = value; setPriority(value) }

    /** color */
    var r: Int = NotificationCompat.COLOR_DEFAULT
        set(value) { field = value; setColor(value) }

    /** timeout after */
    var u: Long = 0
        set(value) { field = value; setTimeoutAfter(value) }

    /** setProgress */
    fun e(max: Int, progress: Int, indeterminate: Boolean) {
        setProgress(max, progress, indeterminate)
    }

    /** setFlag */
    fun c(mask: Int, value: Boolean) {
        w.flags = if (value) w.flags or mask else w.flags and mask.inv()
    }

    /** setSound */
    fun f(sound: Uri?) {
        setSound(sound)
    }

    /** build */
    fun a(): Notification {
        if (w.icon != 0) setSmallIcon(w.icon)
        w.vibrate?.let { setVibrate(it) }
        if (w.ledOnMS != 0 || w.ledOffMS != 0) setLights(w.ledARGB, w.ledOnMS, w.ledOffMS)
        val built = build()
        built.flags = built.flags or w.flags
        return built
    }

    companion object {
        /** limitCharSequenceLength */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
