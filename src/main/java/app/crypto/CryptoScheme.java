package app.crypto;

/** The encrypted-file schemes (q1.c_2) under the name the image-cache jobs give them. */
public final class CryptoScheme {
    public static final q1.c_2 AES256_GCM_HKDF_4KB = q1.c_2.AES256_GCM_HKDF_4KB;

    private CryptoScheme() {
    }
}
