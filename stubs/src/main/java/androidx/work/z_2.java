// Stands in for a set of static helpers that the code reaches through one name:
// i = ViewBindings.findChildViewById, g = a notification channel (NotificationChannelCompat),
// E = the notification shown when a document upload fails, p = a colour wheel renderer.
package androidx.work;

import android.content.Context;
import android.view.View;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

public final class z_2 {
    private z_2() {
    }

    public static <T extends View> T i(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void g(Context context, String name, String id, int importance) {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(id, importance).setName(name).build());
    }

    public static void E(Context context, int docId, String message) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return;
        try {
            manager.notify(docId, new NotificationCompat.Builder(context, "IXDAVAN_HIGH")
                    .setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .build());
        } catch (SecurityException ignored) {
            // POST_NOTIFICATIONS not granted.
        }
    }

    /** The colour wheel renderer of a type (1 plain, 2 flower): the type itself, as the app's picker draws one wheel. */
    public static Object p(int type) {
        return Integer.valueOf(type);
    }
}
