// Stands in for OpenCV's LoaderCallbackInterface (obfuscated name): x is onManagerConnected with
// the init status.
package A7

interface d_2 {
    fun x(status: Int)
}
