package app.security;

import java.io.FileInputStream;

/** The encrypted file as the image-cache jobs name it (securefile.EncryptedFileHandle); openStream reads it decrypted. */
public final class EncryptedFileHandle {
    private final securefile.EncryptedFileHandle file;

    public EncryptedFileHandle(securefile.EncryptedFileHandle file) {
        this.file = file;
    }

    public FileInputStream openStream() {
        return file.openFileInput();
    }
}
