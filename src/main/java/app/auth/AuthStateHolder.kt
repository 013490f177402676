package app.auth

/** A screen told when the signed-in account or its profile changes. */
interface AuthStateHolder {
    fun onAuthChanged()

    fun onProfileUpdated() {}
}
