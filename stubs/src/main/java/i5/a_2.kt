// Stands in for iText's parent-tree handler's per-page marked-content container (obfuscated name):
// a = object references by struct parent index, b = content-stream references by mcid (sorted),
// c = XObject references by stream reference.
package i5

import java.util.TreeMap

class a_2 {
    @JvmField
    var a: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    var b: TreeMap<Int, Any?> = TreeMap()

    @JvmField
    var c: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
