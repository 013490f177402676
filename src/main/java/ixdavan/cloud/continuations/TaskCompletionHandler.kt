/*
 * Reacts to a finished Play services Task in one of five ways, picked by caseIndex. firstRef and
 * secondRef carry the objects the chosen branch casts to and acts on. Branch 0 posts a success or
 * failure notification after an upload. Branch 1 finishes a sign-in, either by recording device
 * data in Firestore or by creating the user's document. Branch 2 stores and shows a newly made
 * short link, and the remaining branches pass the refs and the task on to TransactionRunner. Each
 * caller must pass refs of the types its branch expects, or the casts fail when the task
 * completes.
 */
package ixdavan.cloud.continuations

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.ads.BaseAdActivity
import app.auth.SignInFragment
import app.model.AeroDocument
import app.model.storage.AuditEvent
import app.model.storage.DeviceProfile
import app.parcel.FileUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import e0.K_2
import e0.w_2
import f0.h_2
import tech.cybevel.ixdavan.cloud.UploadWorker
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.main.MainActivity

// Completion listener shared by several call sites; caseIndex selects which handler runs.
class TaskCompletionHandler(
    val caseIndex: Int,
    val firstRef: Any?,
    val secondRef: Any?,
) : OnCompleteListener<Any?> {

    /**
     * Sets up branch 2. The document goes in firstRef and the activity in secondRef, which is the
     * order branch 2 reads them in.
     */
    constructor(activity: SharedAccessActivity, aeroDocument: AeroDocument) : this(
        caseIndex = 2,
        firstRef = aeroDocument,
        secondRef = activity,
    )

    override fun onComplete(task: Task<Any?>) {
        when (caseIndex) {
            0 -> {
                // The worker is needed even when the task failed, since both notifications use its
                // context and docId. A null secondRef fails here.
                val uploadWorker = (secondRef as UploadWorker?)!!

                val success = task.isSuccessful
                val aeroDocument = (firstRef as AeroDocument?)

                val context = uploadWorker.context
                if (success) {
                    // If there is no document, a successful upload posts nothing.
                    if (aeroDocument != null) {
                        // Both outcomes post under the worker's docId as the notification id.
                        val notificationId = uploadWorker.docId
                        val title = aeroDocument.title
                        val notificationManager = K_2(context)
                        val intent = Intent(context, MainActivity::class.java)
                        // Tapping the notification opens MainActivity in a new task and clears any
                        // earlier task. FLAG_IMMUTABLE is required for PendingIntents on newer
                        // Android versions.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val pendingIntent =
                            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        val builder = w_2(context, "IXDAVAN_HIGH")
                        val notification = builder.w
                        notification.icon = 2131230848
                        builder.e = w_2.b(context.resources.getString(2131886587))
                        builder.f = w_2.b(title)
                        builder.j = 1
                        builder.c(Notification.FLAG_ONGOING_EVENT, false)
                        notification.vibrate = LongArray(0)
                        // The sound is an android.resource URI that names a resource of this
                        // package by its numeric id.
                        builder.f(Uri.parse("android.resource://" + context.packageName + "/2131820544"))
                        builder.g = pendingIntent
                        builder.c(Notification.FLAG_AUTO_CANCEL, true)
                        // Only the success notification sets u to 3000L. The failure branch leaves
                        // it as the builder started.
                        builder.u = 3000L
                        // Nothing is posted unless POST_NOTIFICATIONS has been granted, and a
                        // denial is silent.
                        if (h_2.checkSelfPermission(
                                context,
                                "android.permission.POST_NOTIFICATIONS"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            notificationManager.b(notificationId, builder.a())
                        }
                    }
                } else {
                    if (aeroDocument != null) {
                        val notificationId = uploadWorker.docId
                        aeroDocument.title
                        // The failure notification shows a fixed message from resources, not the
                        // document title.
                        val message = context.resources.getString(2131886580)
                        val notificationManager = K_2(context)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val pendingIntent =
                            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        val builder = w_2(context, "IXDAVAN_HIGH")
                        val notification = builder.w
                        notification.icon = 2131230848
                        builder.e = w_2.b(context.resources.getString(2131886588))
                        builder.f = w_2.b(message)
                        builder.j = 1
                        builder.c(Notification.FLAG_ONGOING_EVENT, false)
                        notification.vibrate = LongArray(0)
                        builder.f(Uri.parse("android.resource://" + context.packageName + "/2131820544"))
                        builder.g = pendingIntent
                        builder.c(Notification.FLAG_AUTO_CANCEL, true)
                        if (h_2.checkSelfPermission(
                                context,
                                "android.permission.POST_NOTIFICATIONS"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            notificationManager.b(notificationId, builder.a())
                        }
                    }
                }

                return
            }

            1 -> {
                // firstRef is the fragment and secondRef is the signed-in user. Unlike branches 0
                // and 2, these casts are non-null, so a null ref fails immediately.
                val signInFragment = firstRef as SignInFragment

                val user = secondRef as FirebaseUser
                // A failed read and a missing user document both lead to createUserDocument, so a
                // read error is treated like a first sign-in.
                if (task.isSuccessful) {
                    // task.result is read as a DocumentSnapshot, so this branch must be attached
                    // to a document read.
                    val document = (task.result as DocumentSnapshot)
                    if (document.exists()) {

                        val countryCode = signInFragment.telephonyManager.simCountryIso
                        // getInstallSourceInfo exists from Android 11 (API 30). Older versions
                        // fall back to getInstallerPackageName.
                        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            signInFragment.requireContext().packageManager.getInstallSourceInfo(
                                signInFragment.requireContext().packageName
                            )
                                .installingPackageName
                        else
                            signInFragment.requireContext().packageManager
                                .getInstallerPackageName(signInFragment.requireContext().packageName)

                        // ANDROID_ID becomes both the profile's uniqueId and the id of its
                        // deviceProfiles document. Each later sign-in on the same device therefore
                        // overwrites that one document instead of adding another.
                        val uniqueId = Settings.Secure.getString(
                            signInFragment.requireContext().contentResolver,
                            Settings.Secure.ANDROID_ID
                        )

                        val deviceProfile = DeviceProfile()
                        deviceProfile.uniqueId = uniqueId
                        deviceProfile.deviceModel = Build.MODEL
                        deviceProfile.deviceManufacturer = Build.MANUFACTURER
                        deviceProfile.installer = installer ?: ""
                        deviceProfile.country = countryCode
                        deviceProfile.rooted = CommonUtils.isRooted()
                        // If the package lookup fails, versionCode keeps whatever value
                        // DeviceProfile gave it, and the sign-in goes on.
                        try {
                            deviceProfile.versionCode = signInFragment.requireContext().packageManager
                                .getPackageInfo(signInFragment.requireContext().packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }

                        val auditEvent = AuditEvent()
                        auditEvent.title = "User Login"
                        auditEvent.deviceModel = Build.MODEL
                        auditEvent.deviceManufacturer = Build.MANUFACTURER

                        // The token update, the profile and the audit event go into one batch, so
                        // they commit together or not at all.
                        val batch: WriteBatch = signInFragment.db.batch()
                        val pushToken = signInFragment.resultText
                        // The token is added with arrayUnion, so a token already in the array is
                        // not added twice. With no token, no update is queued.
                        if (pushToken != null) {
                            batch.update(
                                signInFragment.db.collection("users").document(
                                    user.uid
                                ), "tokens", FieldValue.arrayUnion(pushToken)
                            )
                        }
                        batch.set(
                            signInFragment.db.collection("users").document(user.uid)
                                .collection("deviceProfiles").document(
                                    uniqueId
                                ), deviceProfile
                        )
                        // Calling document() with no id creates a new auto-id document, so every
                        // sign-in adds one more audit event.
                        batch.set(
                            signInFragment.db.collection("users").document(
                                user.uid
                            ).collection("events")
                                .document(), auditEvent
                        )
                        // The commit is not awaited. The sheet closes and the auth change is
                        // announced right away, whether or not the writes succeed.
                        batch.commit()

                        (signInFragment.authStateHolder as BaseAdActivity).dismissSheet()
                        signInFragment.authStateHolder.onAuthChanged()
                        signInFragment.dismissAllowingStateLoss()

                    } else {
                        (signInFragment).createUserDocument(user)
                    }
                } else {
                    (signInFragment).createUserDocument(user)
                }

                return
            }

            2 -> {
                val code = SharedAccessActivity.defaultCode

                // Both refs are required, and a null one fails here before the task's outcome is
                // checked.
                val activity = (secondRef as SharedAccessActivity?)!!
                val aeroDocument = (firstRef as AeroDocument?)!!

                if (task.isSuccessful) {
                    // Both outcomes call setState(0) first. On failure nothing else changes.
                    activity.binding.setState(0)
                    val link = (task.result as ShortDynamicLink).shortLink
                    val flowchartLink = (task.result as ShortDynamicLink).previewLink
                    // Only the short link is used. If there is no short link, nothing is stored or
                    // shown.
                    if (link != null) {
                        // filterText keeps the link as a string, and that string is both written
                        // to Firestore and shown by the binding.
                        activity.filterText = link.toString()

                        val uid = activity.auth.uid
                        // Without a signed-in uid, the link is still shown but is not saved to the
                        // document's link field.
                        if (uid != null)
                            // The update targets the document named by docId.toString() in the
                            // collection that FileUtils.userCollection returns for users, the uid
                            // and ixdavan. The write is not awaited.
                            FileUtils.userCollection(
                                activity.db, "users", uid, "ixdavan"
                            ).document(
                                aeroDocument.docId.toString()
                            ).update("link", activity.filterText)

                        activity.binding.setMessage(activity.filterText)
                    }
                } else {
                    activity.binding.setState(0)
                }

                return
            }

            // Branch 3 expects a TransactionRunner and a Task. Any caseIndex other than 0 to 3
            // takes the else branch, which expects a Transaction in secondRef.
            3 -> TransactionRunner.c(firstRef as TransactionRunner, secondRef as Task<*>, task)

            else -> TransactionRunner.a(
                firstRef as TransactionRunner,
                secondRef as Transaction,
                task
            )
        }
    }
}
