package app.cipher

/** A block cipher: processBlock(inOff, outOff, input, output) turns one block and returns its length. */
interface BlockCipherEngine {
    fun getBlockSize(): Int

    fun processBlock(inOff: Int, outOff: Int, input: ByteArray, output: ByteArray): Int

    fun reset()
}
