package text

object TextScan {

    /** The first index in [pos, limit) of input holding one of delimiters, else limit. */
    @JvmStatic
    fun delimiterOffset(pos: Int, limit: Int, input: String, delimiters: String): Int {
        for (i in pos until limit) {
            if (delimiters.indexOf(input[i]) != -1) return i
        }
        return limit
    }
}
