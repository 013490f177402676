package app.security;

import android.content.Context;

import java.io.File;

import securefile.EncryptedFileFactory;

/** EncryptedFile.Builder as the image-cache jobs name it: hands on to securefile.EncryptedFileFactory. */
public final class EncryptedFileBuilder {
    private final EncryptedFileFactory factory;

    public EncryptedFileBuilder(File file, Context context, String keyAlias, q1.c_2 scheme) {
        this.factory = new EncryptedFileFactory(file, context, keyAlias, scheme);
    }

    public EncryptedFileHandle build() {
        return new EncryptedFileHandle(factory.build());
    }
}
