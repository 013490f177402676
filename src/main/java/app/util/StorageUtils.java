package app.util;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import app.model.AeroCategory;
import app.model.AeroDocument;
import kotlin.coroutines.Continuation;
import app.ads.BaseAdActivity;
import utils.AeroUtils;

/**
 * The storage helpers as the image-cache jobs name them (static calls); each hands on to the same
 * helper in AeroUtils.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The key that encrypts files in the secure categories, or null when it can't be had. */
    public static String getEncryptionKey() {
        return AeroUtils.INSTANCE.getEncryptionKey();
    }

    /** Copies input to output, closing both. */
    public static void copyStream(InputStream input, OutputStream output) {
        AeroUtils.INSTANCE.copyStream(input, output);
    }

    /** Copies the document's files under a new timestamped path of category; gives that path. */
    public static Object createTimestampedFilePath(BaseAdActivity activity, AeroDocument document, AeroCategory category,
                                                   Continuation continuation) {
        return AeroUtils.INSTANCE.createTimestampedFilePath(activity, document, category, continuation);
    }

    /** Moves the document's files into category (the copy, then the old folder deleted); gives the new path. */
    public static Object writeToCache(BaseAdActivity activity, AeroDocument document, AeroCategory category,
                                      Continuation continuation) {
        return AeroUtils.INSTANCE.copyFileToCategory(activity, document, category, continuation);
    }

    /** Copies source into target, a directory tree file by file. */
    public static Object copyRecursive(Context context, File source, File target, Continuation continuation) {
        return AeroUtils.INSTANCE.copyRecursive(context, source, target, continuation);
    }
}
