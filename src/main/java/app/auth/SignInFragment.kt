/*
 * Shows a bottom sheet with a Google button and a terms button, and takes a Google sign-in through
 * to the user's Firestore document. onCreate must run first: it sets telephonyManager and
 * googleSignInClient, and it asks for the messaging token with CompleteListener kind 0 as its
 * handler. The result of the launched sign-in goes to DispatchCallback kind 0. completeSignIn
 * reads users/{uid} and hands the snapshot to TaskCompletionHandler kind 1. createUserDocument
 * writes the profile and tells the host, and signInWithCredential ends a two-factor sign-in
 * through multiFactorResolver.
 */
package app.auth

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.BaseAdActivity
import app.model.storage.UserProfile
import app.util.DispatchCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import ixdavan.cloud.continuations.TaskCompletionHandler

/**
 * The sign-in sheet: Google sign-in (with an SMS second factor when the account has one), then
 * the user's document in Firestore is read or created and the host is told.
 */
class SignInFragment(private val holder: AuthStateHolder? = null) : BottomSheetDialogFragment() {

    /** The host that opened the sheet, or after a re-creation (which passes no holder) its activity. */
    val authStateHolder: AuthStateHolder get() = holder ?: requireActivity() as AuthStateHolder

    /**
     * Works out the holder again on each read, the same as authStateHolder.
     */
    val authState: AuthStateHolder get() = authStateHolder
    val listener: AuthStateHolder get() = authStateHolder

    /**
     * Set when the fragment is constructed, so it is ready before onCreate.
     */
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val mAuth: FirebaseAuth get() = auth
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    /** The messaging token, stored with the user on sign-in. */
    var resultText: String? = null

    /**
     * Needs a value before signInWithCredential is called, because that call reads it with !!.
     */
    var multiFactorResolver: MultiFactorResolver? = null

    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var telephonyManager: TelephonyManager
    /**
     * Set in onCreate from the sign-in options built there.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    /**
     * registerForActivityResult has to run before the fragment is created, which a field
     * initializer does.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Passes each activity result, whether OK or cancelled, on to DispatchCallback kind 0.
            DispatchCallback(this, 0).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! turns a missing telephony service into a NullPointerException at once.
        telephonyManager = requireContext().getSystemService(TelephonyManager::class.java)!!
        // requestEmail adds the account's email to the default sign-in, so user.email can be
        // filled.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
        // The token arrives asynchronously. If createUserDocument runs before it does, resultText
        // is still null and no token is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(CompleteListener(this, 0) as com.google.android.gms.tasks.OnCompleteListener<String>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The view is built in code: a vertical list holding two buttons.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(MaterialButton(context).apply {
                text = "Google"
                // ClickListener kind 0 handles the Google button.
                setOnClickListener(ClickListener(this@SignInFragment, 0))
            })
            addView(MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
                // The second button shows the terms-of-service string as its label and is handled
                // by ClickListener kind 1.
                text = context.getString(tech.cybevel.ixdavan.R.string.url_terms_of_service)
                setOnClickListener(ClickListener(this@SignInFragment, 1))
            })
        }
    }

    /** Reads the user's document; TaskCompletionHandler case 1 records the login or creates it. */
    fun completeSignIn(user: FirebaseUser) {
        // The document id is the account's uid, so each account has one users document.
        db.collection("users").document(user.uid).get()
            .addOnCompleteListener(TaskCompletionHandler(1, this, user) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>)
    }

    /** First sign-in: writes the user's profile document, then closes the sheet. */
    fun createUserDocument(user: FirebaseUser) {
        // Each profile field copies the FirebaseUser's value, and any of them may be null.
        val profile = UserProfile()
        profile.name = user.displayName
        profile.email = user.email
        profile.phoneNumber = user.phoneNumber
        profile.profileImage = user.photoUrl?.toString()
        profile.isActive = true
        // Stores the country of the SIM as its country.
        profile.country = telephonyManager.simCountryIso
        // Adds the messaging token only if it has already arrived.
        resultText?.let { profile.tokens.add(it) }
        // set replaces the whole document. The listener runs whether the write succeeds or fails.
        db.collection("users").document(user.uid).set(profile).addOnCompleteListener {
            (authStateHolder as BaseAdActivity).dismissSheet()
            authStateHolder.onAuthChanged()
            // dismissAllowingStateLoss does not throw when the host has already saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /** Finishes the pending sign-in with a phone credential (the second factor's code). */
        fun signInWithCredential(fragment: SignInFragment, credential: PhoneAuthCredential) {
            // Resolves the pending sign-in with a phone assertion made from the SMS code
            // credential, and hands the result to CompleteListener kind 2.
            fragment.multiFactorResolver!!.resolveSignIn(PhoneMultiFactorGenerator.getAssertion(credential))
                .addOnCompleteListener(CompleteListener(fragment, 2) as com.google.android.gms.tasks.OnCompleteListener<Any?>)
        }
    }
}
