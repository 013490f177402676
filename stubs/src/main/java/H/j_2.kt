// Stands in for CameraX's ListFuture state (obfuscated name): f is the completer of the future that
// reports the list's result, wired once.
package H

class j_2 {
    @JvmField
    var f: androidx.concurrent.futures.j_2? = null
}
