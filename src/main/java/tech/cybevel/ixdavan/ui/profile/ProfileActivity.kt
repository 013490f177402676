/*
 * Builds a profile screen over Firebase: onCreate inflates the detail layout and sets up the
 * toolbar. Only when a user is signed in, it reads that user's document in "users" and the five
 * newest documents of its "events" subcollection, newest "created" first. Both reads finish
 * asynchronously on the main thread and pass their results to ProfileResultLambda handlers that
 * receive this activity. enrollPhoneMfa is separate: it turns a phone credential into a
 * second-factor assertion and enrolls it on the current user.
 */
package tech.cybevel.ixdavan.ui.profile

import android.os.Bundle
import androidx.databinding.e_2
import androidx.fragment.app.Q_2
import app.ads.BaseAdActivity
import app.adapter.SequenceAdapter
import app.auth.SuccessListener
import app.common.CapturedAction
import app.model.storage.UserProfile
import app.profile.auth.PhoneHintResultHandler
import app.profile.auth.PhoneVerificationCallbacks
import app.profile.auth.ProfileFailureHandler
import app.profile.auth.ProfileNavigationClickListener
import app.profile.auth.ProfileResultLambda
import app.ui.binding.DetailScreenBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import tech.cybevel.ixdavan.R

class ProfileActivity : BaseAdActivity() {
	lateinit var auth: FirebaseAuth
	lateinit var db: FirebaseFirestore
	lateinit var functions: FirebaseFunctions
	
	// Binding
	lateinit var binding: DetailScreenBinding
	
	// Data
	var profileData: UserProfile? = null
	var phoneNumber: String? = null
	
	// Adapter
	lateinit var adapter: SequenceAdapter
	/**
	 * The same list instance is set as the adapter's state below, so whatever is added here is
	 * what the adapter holds.
	 */
	val items = mutableListOf<Any>()
	
	// Launchers
	val eventCallback = PhoneVerificationCallbacks(this)
	
	/**
	 * As a property initializer this registers during construction, which meets the AndroidX rule
	 * that result launchers be registered before the activity reaches STARTED.
	 */
	val signInLauncher =
		registerForActivityResult(Q_2(4), PhoneHintResultHandler(this))
	companion object {
		// Constants
		const val defaultFlag = 0
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = e_2.L(layoutInflater, R.layout.detail_screen, null, false, null) as DetailScreenBinding
		setContentView(binding.c)
		
		auth = FirebaseAuth.getInstance()
		db = FirebaseFirestore.getInstance()
		functions = FirebaseFunctions.getInstance()
		
		j(binding.toolbar)
		h()?.G(true)
		h()?.M(R.string.profile_title)
		
		binding.toolbar.setNavigationOnClickListener(ProfileNavigationClickListener(this, 0))
		
		auth.uid?.let { uid ->
			db.collection("users").document(uid).get()
				.addOnSuccessListener(SuccessListener(ProfileResultLambda(this, 2), 20))
		}
		
		// Listeners
		binding.ocrButton.setOnClickListener(ProfileNavigationClickListener(this, 1))
		binding.ocrDoneButton.setOnClickListener(ProfileNavigationClickListener(this, 2))
		
		// RecyclerView
		adapter = SequenceAdapter(2).also { it.state = items }
		// The adapter is attached after the profile query is issued but before either success
		// handler can run, because those handlers are queued on the main thread, which is still
		// inside onCreate.
		binding.list.adapter = adapter
		
		// Five most recent events
		auth.uid?.let { uid ->
			db.collection("users").document(uid).collection("events")
				.orderBy("created", Query.Direction.DESCENDING)
				.limit(5)
				.get()
				.addOnSuccessListener(SuccessListener(ProfileResultLambda(this, 1), 18))
		}
		
		binding.actionList.setOnClickListener(ProfileNavigationClickListener(this, 3))
	}
	
	/**
	 * Does nothing when no user is signed in. The factor gets the R.string.profile text as its
	 * display name; success goes to CapturedAction holding the same user, and failure goes to
	 * ProfileFailureHandler.
	 */
	fun enrollPhoneMfa(credential: PhoneAuthCredential) {
		val assertion = PhoneMultiFactorGenerator.getAssertion(credential)
		val currentUser = FirebaseAuth.getInstance().currentUser
		if (currentUser != null) {
			currentUser.multiFactor.enroll(assertion, getString(R.string.profile))
				.addOnSuccessListener(SuccessListener(CapturedAction(7, this, currentUser), 17))
				.addOnFailureListener(ProfileFailureHandler(this, 0))
		}
	}
}
