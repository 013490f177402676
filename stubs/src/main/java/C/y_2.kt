// Stands in for a camera state callback (obfuscated name): v the state changed, x nothing more to do.
package C

interface y_2 {
    fun v()

    fun x()
}
