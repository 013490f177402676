package biometric

/**
 * The app_biometric preference's change listener, built with the canAuthenticate status: written
 * once as SettingsCallback (status 11, none enrolled, sends the user to enrol first).
 */
typealias BiometricPreferenceListener = app.settings.wrappers.SettingsCallback
