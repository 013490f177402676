// Stands in for Data's construction from a map (g_2(map) gives a Data) and its size check
// (d = Data.toByteArrayInternal, which throws past the size limit).
package androidx.work

class g_2 private constructor() {
    companion object {
        operator fun invoke(values: Map<String, *>): Data = Data(values)

        @JvmStatic
        fun d(data: Data): ByteArray = Data.toByteArrayInternal(data)
    }
}
