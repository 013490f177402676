// Stands in for androidx.recyclerview.widget.ListUpdateCallback (obfuscated name and members):
// a inserted, h removed, k moved, u changed with a payload.
package j1

interface w0_2 {
    fun a(startPosition: Int, count: Int)

    fun h(startPosition: Int, count: Int)

    fun k(positionStart: Int, itemCount: Int)

    fun u(positionStart: Int, itemCount: Int, payload: Any?)
}
