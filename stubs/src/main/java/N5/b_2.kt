// Stands in for PerfMark's task tracing (obfuscated name): c() opens a trace task. Tracing is not
// enabled here, so, as in PerfMark when disabled, it records nothing.
package N5

object b_2 {
    @JvmStatic
    fun c() {
    }
}
