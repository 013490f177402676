// Stands in for androidx.security.crypto.EncryptedFile.FileEncryptionScheme (obfuscated name).
package q1

enum class c_2 {
    AES256_GCM_HKDF_4KB
}
