/*
 * Reacts to Firebase sign-in changes on the main screen: a signed-in user triggers loading of the
 * user document, and signing out clears the drawer and header bindings; the profile image is then
 * refreshed.
 */
package app.category

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import de.hdodenhof.circleimageview.CircleImageView
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

class MainAuthStateListener(private val activity: MainActivity) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        if (firebaseAuth.currentUser != null) {
            activity.loadUserDocument()
        } else {
            activity.binding.setDrawerModel(null)
            activity.headerBinding.setProfile(null)
        }
        val circleImageView: CircleImageView? = activity.profileImage
        if (circleImageView != null) {
            // No user, or a user without a photo, falls back to the placeholder drawable.
            val photoUrl: Any = firebaseAuth.currentUser?.photoUrl ?: R.drawable.ic_place_holder
            Glide.with(activity.applicationContext)
                .load(photoUrl)
                .into(circleImageView)
        }
    }
}
