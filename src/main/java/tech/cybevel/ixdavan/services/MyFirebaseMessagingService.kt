/*
 * Turns incoming push messages into system notifications and stores refreshed push tokens for the
 * signed-in user. onCreate fetches the Firestore and Auth instances that onNewToken needs later.
 * onMessageReceived takes title, body and click action from the notification payload, or from the
 * data map when there is no payload, then configures one w_2 builder. It then branches: a
 * promotion gets a market intent and an image load into a NotificationTarget, while any other
 * message gets a launch stack for MainActivity and is posted at once.
 */
package tech.cybevel.ixdavan.services

import a1.z_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import e0.j_2
import e0.w_2
import f0.h_2
import notification.NotificationTarget
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth
    /**
     * These fields are overwritten by every message, so they reflect only the latest one.
     */
    var notificationManager: NotificationManager? = null
    var notificationBuilder: w_2? = null
    private val promotionAction = "tech.cybevel.ixdavan.PROMOTION"
    private var title:String? =null
    private var body:String? = null
    private var clickAction:String? = null
    override fun onCreate() {
        super.onCreate()
        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        val pref = getSharedPreferences(z_2.a(this), Context.MODE_PRIVATE)
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Without a notification payload, missing data keys leave the values null. With a payload,
        // the data map is still read later for pack and featured.
        if(remoteMessage.notification == null) {
            title= remoteMessage.data["title"]
            body = remoteMessage.data["body"]
            clickAction = remoteMessage.data["click_action"]

        }else{
            title= remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
            clickAction = remoteMessage.notification!!.clickAction
        }

        val mBuilder=w_2(this,"IXDAVAN_HIGH")
        mBuilder.w.icon = R.drawable.ic_stat_doc
        mBuilder.r = h_2.getColor(applicationContext, R.color.primary)
        mBuilder.e = w_2.b(title)
        mBuilder.f = w_2.b(body)
        mBuilder.w.vibrate = longArrayOf(1000,1000)
        mBuilder.w.ledARGB = Color.RED
        mBuilder.w.ledOnMS = 3000
        mBuilder.w.ledOffMS = 3000
        // Clearing FLAG_SHOW_LIGHTS with and inv() and then or-ing it back sets that bit and
        // leaves every other bit intact. This holds because Kotlin evaluates these infix calls
        // left to right.
        mBuilder.w.flags = mBuilder.w.flags and Notification.FLAG_SHOW_LIGHTS.inv() or Notification.FLAG_SHOW_LIGHTS
        mBuilder.f(Settings.System.DEFAULT_NOTIFICATION_URI)
        mBuilder.c(Notification.FLAG_AUTO_CANCEL,true)
        notificationBuilder = mBuilder
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // takeIf yields null when clickAction is null or differs, which sends control to run. The
        // let block ends in an if statement and so returns Unit, which means run never follows a
        // promotion.
        clickAction?.takeIf { it == promotionAction }?.let {
            if(it == promotionAction){
                //this is a promotion
                val pack = remoteMessage.data["pack"]
                val featured = remoteMessage.data["featured"]
                val goToMarket = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$pack"))
                val pIntent = PendingIntent.getActivity(this, 0, goToMarket, PendingIntent.FLAG_IMMUTABLE)
                notificationBuilder?.g = pIntent
                // toInt keeps only the low 32 bits of the millisecond clock, so the id can be
                // negative. This branch calls no notify itself.
                val notificationId = System.currentTimeMillis().toInt()
                val notificationTarget = NotificationTarget(
                        this,
                        notificationId)
                val request = com.bumptech.glide.b_2.e(applicationContext).j().O(featured)
                request.J(notificationTarget,request)
            }
       }?:run{
            // this is a normal message intent
            val mainIntent = Intent(this,MainActivity::class.java)
            val context = applicationContext
            val intents = ArrayList<Intent>()
            // put the parent activities of the main activity in front of it
            var component: ComponentName? = mainIntent.component
            if (component == null) {
                component = mainIntent.resolveActivity(context.packageManager)
            }
            if (component != null) {
                val size = intents.size
                try {
                    // size stays 0, so every result is inserted at the front. If j_2.b returns A
                    // and then B, the list becomes [B, A], and mainIntent is appended after them.
                    var parent = j_2.b(context, component)
                    while (parent != null) {
                        intents.add(size, parent)
                        parent = j_2.b(context, parent.component)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                    throw IllegalArgumentException(e)
                }
            }
            intents.add(mainIntent)
            if (intents.isEmpty()) {
                throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
            }
            val intentArray = intents.toTypedArray()
            // Only the first intent is copied and flagged, because getActivities starts it outside
            // any existing activity and so requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK empties the
            // task it lands in.
            intentArray[0] = Intent(intentArray[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            val clickIntent = PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_IMMUTABLE, null)
            notificationBuilder!!.g = clickIntent
            val notificationId = System.currentTimeMillis().toInt()
            // A time-based id gives each message its own notification, whereas a repeated id would
            // replace the earlier notification.
            notificationManager!!.notify(notificationId, notificationBuilder!!.a())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Nothing is stored while signed out. arrayUnion adds the token only when the array lacks
        // it, and update fails if the user document does not exist.
        auth.currentUser?.let {
            val reference = db.collection("users").document(it.uid)
            reference.update("tokens", FieldValue.arrayUnion(token))
        }
    }
}
