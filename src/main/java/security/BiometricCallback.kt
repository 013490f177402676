package security

import androidx.biometric.BiometricPrompt

/**
 * Passes the outcome of the launch lock's prompt to [onResult]: true once authenticated, false
 * when the prompt ends in an error (cancelled, locked out, no credential). A single unrecognised
 * attempt leaves the prompt open. [mode] is 0 on API 30+ and 1 below (legacy device credential).
 */
class BiometricCallback(
    private val onResult: (Boolean) -> Unit,
    private val mode: Int
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onResult(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onResult(false)
    }
}
