package securefile

import android.content.Context
import encryption.FileEncryption
import java.io.File
import java.io.FileInputStream

/** EncryptedFile.Builder under the name the code gives it: the file, the key's alias and the scheme. */
class EncryptedFileFactory(private val file: File, private val context: Context, private val keyAlias: String,
                           private val scheme: FileEncryption) {

    fun build(): EncryptedFileHandle = EncryptedFileHandle(file, R1.l_2(file, context, keyAlias, scheme).a())
}

/** The encrypted file; openFileInput reads it decrypted, as a FileInputStream on the file. */
class EncryptedFileHandle(private val file: File, private val encrypted: R1.d_2) {

    fun openFileInput(): FileInputStream {
        val plain = encrypted.B()
        return object : FileInputStream(file) {
            override fun read(): Int = plain.read()
            override fun read(b: ByteArray): Int = plain.read(b, 0, b.size)
            override fun read(b: ByteArray, off: Int, len: Int): Int = plain.read(b, off, len)
            override fun skip(n: Long): Long = plain.skip(n)
            override fun available(): Int = plain.available()
            override fun close() {
                plain.close()
                super.close()
            }
        }
    }
}
