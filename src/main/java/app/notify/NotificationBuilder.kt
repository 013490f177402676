/*
 * Wraps a NotificationCompat.Builder for one channel. Callers set title, text, colour and content
 * intent as properties, and set icon and flags on the exposed notification. They then call build,
 * which copies all of these into the builder. Only the ongoing and auto-cancel bits of flags reach
 * the builder, as its matching settings. Progress goes straight to the builder and stays set
 * across builds.
 */
package app.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Notification builder on a channel whose fields callers set directly; notification holds the
 * icon and flags until build.
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    val notification = Notification()

    var title: CharSequence? = null
    var text: CharSequence? = null
    var color: Int = NotificationCompat.COLOR_DEFAULT
    var contentIntent: PendingIntent? = null

    fun setProgress(max: Int, progress: Int, indeterminate: Boolean) {
        builder.setProgress(max, progress, indeterminate)
    }

    fun setFlag(mask: Int, value: Boolean) {
        // Sets or clears the mask bits: flags 0b10 with mask 0b01 and value true gives 0b11, and
        // with false gives 0b10.
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(color)
            .setContentIntent(contentIntent)
            .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
            .setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        return builder.build()
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        fun limitLength(cs: CharSequence?): CharSequence? {
            if (cs == null) return null
            // Longer sequences are cut to their first 5120 characters; shorter ones return as
            // given.
            return if (cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
        }
    }
}
