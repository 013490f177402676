// Stands in for androidx.paging's CachedPageEventFlow (obfuscated name): b = its page controller,
// whose a holds (as D6.j_2's d) the flattened page-event storage (Z0.B_2).
package Z0

class W_2(@JvmField val b: Controller) {
    class Controller(@JvmField val a: Any?)
}
