// Stands in for emoji2's DefaultEmojiCompatConfig helper (obfuscated name; emoji2 is not served):
// o = getSigningSignatures of a font provider's package.
package N5

import android.content.pm.PackageManager
import android.content.pm.Signature

open class c_2(@Suppress("UNUSED_PARAMETER") apiLevel: Int) {
    @Suppress("DEPRECATION")
    open fun o(packageManager: PackageManager, providerPackage: String): Array<Signature> =
        packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
