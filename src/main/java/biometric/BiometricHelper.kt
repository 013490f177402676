package biometric

import android.content.Context

/** Gives BiometricManagerWrapper the context it asks the platform with. */
class BiometricHelper(val context: Context)
