// Stands in for emoji2's DefaultEmojiCompatConfig helper for API 28 (obfuscated name; emoji2 is not
// served): the signing certificates' signatures of a font provider's package.
package androidx.emoji2.text

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

class c_2(apiLevel: Int) : N5.c_2(apiLevel) {
    override fun o(packageManager: PackageManager, providerPackage: String): Array<Signature> =
        if (Build.VERSION.SDK_INT >= 28) {
            packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners ?: emptyArray()
        } else {
            super.o(packageManager, providerPackage)
        }
}
