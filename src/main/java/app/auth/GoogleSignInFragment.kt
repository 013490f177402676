package app.auth

// The sign-in sheet, under the name the Google sign-in result handler gives it.
typealias GoogleSignInFragment = SignInFragment
