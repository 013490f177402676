package app.category

/** Hands what it is given on to the caller's handler (kind 18: the PDF import sheet's saved step). */
class DispatcherTask(private val handler: (Any?) -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = handler(p1)
}
