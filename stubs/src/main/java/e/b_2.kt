// Stands in for androidx.activity.result.ActivityResultCallback (obfuscated name): e is
// onActivityResult.
package e

interface b_2 {
    fun e(output: Any?)
}
