package prompt

/** The launch lock's prompt: AndroidX BiometricPrompt(activity, executor, callback). */
typealias BiometricPromptWrapper = androidx.biometric.BiometricPrompt
