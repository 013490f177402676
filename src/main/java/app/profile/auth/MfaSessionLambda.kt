package app.profile.auth

import com.google.firebase.auth.MultiFactorSession
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.jvm.internal.Lambda
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import java.util.concurrent.TimeUnit

/**
 * A Lambda implementation that receives a [MultiFactorSession] and initiates the phone number
 * verification step for it.
 *
 * @property phoneNumber The phone number to be verified as the second factor.
 * @property activity The [ProfileActivity] reference used for presenting the verification UI and callbacks.
 */
class MfaSessionLambda(private val phoneNumber: String, private val activity: ProfileActivity) :
    Lambda<Unit>(1),
    (Any?) -> Unit {
    /**
     * Creates the [PhoneAuthOptions] and initiates the phone verification flow.
     *
     * This function configures the timeout and the MFA session before sending
     * the verification code to the provided phone number.
     */
    override fun invoke(o: Any?) {
        // Any result that is not a MultiFactorSession throws ClassCastException here.
        val multiFactorSession = o as MultiFactorSession

        /**
         * Configure options for phone verification within the MFA context.
         */
        val phoneAuthOptions = PhoneAuthOptions.newBuilder()
            .setPhoneNumber(phoneNumber)
            .setTimeout(30, TimeUnit.SECONDS)
            .setMultiFactorSession(multiFactorSession)
            .setCallbacks(activity.eventCallback)
            .setActivity(activity)
            .build()

        // verifyPhoneNumber returns immediately, and results arrive on activity.eventCallback. The
        // 30-second timeout bounds automatic SMS retrieval, and the progress dialog covers the
        // wait.
        PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions)

        activity.showProgressDialog(null, null)
    }
}
