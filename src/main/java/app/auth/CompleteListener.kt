/*
 * Reacts to finished Firebase tasks for SignInFragment, and lis picks the handling. lis 0 stores a
 * string result. lis 1 handles the main sign-in result, including a phone second factor that hands
 * off to PhoneVerificationCallbacks, whose PIN dialog finishes sign-in later. Any other value
 * closes the sheet and completes sign-in on success.
 */
package app.auth

import android.widget.Toast
import app.ads.BaseAdActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import tech.cybevel.ixdavan.R
import java.util.concurrent.TimeUnit

class CompleteListener(private val obj: SignInFragment, private val lis: Int) :
    OnCompleteListener<Any> {
    override fun onComplete(p0: Task<Any>) {
        when (lis) {
            0 ->
                (obj as SignInFragment).apply {
                    if (p0.isSuccessful) {
                        // The result must be a String or null, or the cast throws. On failure,
                        // resultText keeps its previous value.
                        resultText = p0.result as String?
                    }
                }
            1 ->
                (obj as SignInFragment).apply {
                    if (p0.isSuccessful) {
                        // If there is no current user, completeSignIn is skipped and the sheet
                        // stays open.
                        val user = auth.currentUser
                        user?.let {
                            completeSignIn(it)
                        }
                    } else {
                        if (p0.exception is FirebaseAuthMultiFactorException) {
                            // The resolver is kept on the fragment. If it is null, the let block
                            // is skipped and no message is shown.
                            multiFactorResolver = (p0.exception as FirebaseAuthMultiFactorException?)?.resolver
                            multiFactorResolver?.let {
                                // Only the first hint is checked. A phone factor starts SMS
                                // verification, and any other factor type is reported as an error.
                                if (it.hints[0].factorId == "phone") {
                                    val info = it.hints[0]
                                    // Second factor: send an SMS code to the enrolled phone number
                                    val options = PhoneAuthOptions.newBuilder()
                                        .setActivity(requireActivity())
                                        .setMultiFactorSession(it.session)
                                        .setMultiFactorHint(info as PhoneMultiFactorInfo)
                                        .setCallbacks(PhoneVerificationCallbacks(this))
                                        .setTimeout(30L, TimeUnit.SECONDS)
                                        .build()
                                    // The code is sent with a 30-second timeout. The callbacks'
                                    // onCodeSent then closes the sheet and shows the PIN dialog.
                                    PhoneAuthProvider.verifyPhoneNumber(options)
                                } else {
                                    Toast.makeText(
                                        context,
                                        getString(R.string.msg_error_code) + p0.exception?.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    (authState as BaseAdActivity).dismissSheet()
                                }
                            }
                        } else {
                            // The message is the error-code text followed by the exception text.
                            // authState must be a BaseAdActivity, or the cast throws.
                            Toast.makeText(
                                context,
                                getString(R.string.msg_error_code) + p0.exception?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            (authState as BaseAdActivity).dismissSheet()
                        }
                    }
                }
            else ->
                (obj as SignInFragment).apply {
                    (authState as BaseAdActivity).dismissSheet()
                    // The sheet is closed before the result is checked, so it also closes on
                    // failure, and no failure message is shown here.
                    if (p0.isSuccessful) {
                        val user = auth.currentUser
                        user?.let {
                            completeSignIn(it)
                        }
                    }
                }
        }
    }
}
