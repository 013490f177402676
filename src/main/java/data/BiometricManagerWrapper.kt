/*
 * Passes authenticator checks straight through to the AndroidX BiometricManager built from the
 * helper's context.
 */
package data

import androidx.biometric.BiometricManager
import biometric.BiometricHelper

/** AndroidX BiometricManager for the helper's context. */
class BiometricManagerWrapper(helper: BiometricHelper) {
    private val manager = BiometricManager.from(helper.context)

    /**
     * Returns the manager's status code unchanged.
     */
    fun canAuthenticate(authenticators: Int): Int = manager.canAuthenticate(authenticators)
}
