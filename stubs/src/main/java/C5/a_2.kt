// Stands in for an image compressor's options (obfuscated name): a = the constraints an image is
// compressed to.
package C5

class a_2 {
    @JvmField
    val a = ArrayList<Any>()
}
