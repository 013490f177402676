package notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import tech.cybevel.ixdavan.services.MyFirebaseMessagingService

/**
 * Receives a promotion's featured image: the service's notification is shown with it as a big
 * picture, or without it when the image fails to load.
 */
class NotificationTarget(
    private val service: MyFirebaseMessagingService,
    private val notificationId: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val builder = service.notificationBuilder ?: return
        builder.setLargeIcon(resource)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
        service.notificationManager?.notify(notificationId, builder.a())
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val builder = service.notificationBuilder ?: return
        service.notificationManager?.notify(notificationId, builder.a())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
