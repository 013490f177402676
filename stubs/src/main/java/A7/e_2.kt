// Stands in for OpenCV's InstallCallbackInterface (obfuscated name and members): X the package name,
// O install, cancel, U wait for the install.
package A7

interface e_2 {
    fun X(): String

    fun O()

    fun cancel()

    fun U()
}
