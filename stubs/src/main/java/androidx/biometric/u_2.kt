// Stands in for biometric's view model (BiometricViewModel), which the prompt's listeners hold.
package androidx.biometric

typealias u_2 = BiometricViewModel
