/*
 * Finishes a padded block-cipher operation and coordinates jobs under a suspending lock. In
 * doFinal, encryption appends padding whose bytes all equal the pad length, and decryption checks
 * that padding and strips it. Both branches end in reset, which zeroes the buffer and resets the
 * engine. awaitClear and deliverPending hold the lock while they read or replace the current job
 * and offset.
 */
package app.crypto

import app.cipher.BlockCipherEngine
import app.cipher.DataLengthException
import app.coroutine.Deferred2
import app.coroutine.TaskHandle
import app.drawing.ShapeFactory
import app.errors.BlockSizeException
import app.flow.CancellationCause
import app.sync.SuspendLock
import app.tagged.TaggedHolder
import app.util.InvalidCipherTextException

class PaddedBlockCipher {
    // Holds the block cipher for doFinal/reset and the lock for the suspending methods
    var cipher: Any? = null
    var buffer: Any? = null
    var bufOffset = 0
    var padding: Any? = null
    var encrypting = false

    @Throws(InvalidCipherTextException::class)
    fun doFinal(out: ByteArray): Int {
        val cipher = cipher as BlockCipherEngine
        val blockSize = cipher.getBlockSize()
        val padding = padding as ShapeFactory
        val buffer = buffer as ByteArray
        var resultLen = 0

        if (encrypting) {
            var cipherLength = 0
            // A full buffer is encrypted first, so the output then holds two blocks and out must
            // fit 2 * blockSize.
            if (bufOffset == blockSize) {
                if (blockSize * 2 > out.size) {
                    reset()
                    throw DataLengthException("output buffer too short")
                }
                cipherLength = cipher.processBlock(0, 0, buffer, out)
                bufOffset = 0
            }
            
            // Manual padding addition
            val paddingLength = buffer.size - bufOffset
            // Each added byte equals the count added: with a 16-byte buffer holding 10 bytes, six
            // bytes of 6 are appended, and a buffer just flushed above yields a whole block of
            // 16s.
            val paddingChar = paddingLength.toByte()
            for (i in bufOffset until buffer.size) {
                buffer[i] = paddingChar
            }
            
            val finalBlockLength = cipher.processBlock(0, cipherLength, buffer, out)
            resultLen = cipherLength + finalBlockLength
            reset()
        } else {
            if (bufOffset == blockSize) {
                // Decrypts in place, so the buffer then holds plaintext followed by its padding.
                val finalBlockLength = cipher.processBlock(0, 0, buffer, buffer)
                bufOffset = 0

                var paddingBytes: Int
                var badPadding = 0

                try {
                    // Manual padding removal
                    val lastByte = buffer[buffer.size - 1].toInt() and 0xff
                    val paddingByte = lastByte.toByte()
                    
                    // A pad length of 0, or one larger than the buffer, can never be valid.
                    badPadding = (if (lastByte == 0) 1 else 0) or (if (lastByte > buffer.size) 1 else 0)
                    
                    // Every byte is checked and flags are OR-ed with no early exit, so the loop
                    // runs the same steps whatever the padding; for example a last byte of 3
                    // requires the last three bytes to be 3 and gives resultLen = finalBlockLength
                    // - 3.
                    for (i in buffer.indices) {
                        val isPaddingPosition = buffer.size - i <= lastByte
                        val currentByte = buffer[i]
                        val paddingMismatch = currentByte != paddingByte

                        badPadding = badPadding or ((if (isPaddingPosition) 1 else 0) and (if (paddingMismatch) 1 else 0))
                    }

                    if (badPadding != 0) {
                        throw InvalidCipherTextException("pad block corrupted", 4)
                    } else {
                        paddingBytes = lastByte
                    }
                    resultLen = finalBlockLength - paddingBytes
                    System.arraycopy(buffer, 0, out, 0, resultLen)
                } finally {
                    reset()
                }
            } else {
                reset()
                throw BlockSizeException("last block incomplete in decryption")
            }
        }
        return resultLen
    }
    suspend fun awaitClear(job: TaskHandle) {
        val lock = cipher as SuspendLock
        lock.lock()
        try {
            // Identity check: only the job that is still current is cleared, so a job already
            // replaced by deliverPending cannot wipe its successor.
            if (padding === job) {
                this.padding = null
            }
        } finally {
            lock.unlock(null)
        }
    }
    fun reset() {
        val bytes = buffer as ByteArray
        for (i in bytes.indices) {
            bytes[i] = 0
        }
        this.bufOffset = 0
        (this.cipher as BlockCipherEngine).reset()
    }

    suspend fun deliverPending(newOffset: Int, job: TaskHandle): Boolean {
        val lock = cipher as SuspendLock
        lock.lock()
        try {
            // An active job keeps its place when newOffset is lower, or equal while decrypting; an
            // active job at 5 rejects 3, and rejects 5 unless encrypting. A missing or inactive
            // job is always replaced.
            val current = this.padding as TaskHandle?
            if (current != null && current.isActive()) {
                val offset = bufOffset
                if (offset >= newOffset) {
                    if (offset != newOffset || !this.encrypting) {
                        return false
                    }
                }
            }
            if (current != null) {
                // Waits for the cancelled job to finish before installing the new one, all while
                // the lock is held.
                current.cancel(CancellationCause(buffer as TaggedHolder))
                (current as Deferred2).awaitCompletion()
            }
            padding = job
            bufOffset = newOffset
            return true
        } finally {
            lock.unlock(null)
        }
    }
}
