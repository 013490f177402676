// Stands in for AsyncPagingDataDiffer's LoadStateListenerRunnable (obfuscated name): hands the
// pending load states to the owner's listeners; this stand-in keeps none, so it has nothing to hand.
package H

class e_2(@JvmField val owner: Any?) : Runnable {
    override fun run() {
    }
}
