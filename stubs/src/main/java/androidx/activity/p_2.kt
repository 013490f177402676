// Stands in for the Context that an ActivityResultContract's createIntent receives.
package androidx.activity

typealias p_2 = android.content.Context
