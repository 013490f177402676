/*
 * Holds a signed-in user's nullable email, display name and photo URL, and toString labels them
 * AeroSignInUser.
 */
package app.model.storage

data class SignInUser(val email: String?, val displayName: String?, val photoUrl: String?) {
    override fun toString(): String =
        "AeroSignInUser(email=$email, displayName=$displayName, photoUrl=$photoUrl)"
}
