// Stands in for the OpenCV engine interface's proxy (obfuscated name): g asks the engine to install
// from a market link. No engine is present here, so it answers that nothing was installed.
package C7

open class a_2 : c_2 {
    fun g(marketLink: String): Boolean = false
}
