// Stands in for an RPC object pool of executors (obfuscated name and members): D takes one, e gives
// it back.
package F5

import java.util.concurrent.Executor

interface t1_2 {
    fun D(): Any?

    fun e(executor: Executor?)
}
