/*
 * Serves several platform and library roles in one class, with kind, fixed at construction,
 * selecting the behaviour of a few methods. It validates pattern grid coordinates and creates
 * empty collections, SHA-256 digest holders and bitmaps. It also recycles bitmaps, feeds file
 * descriptors to MediaExtractor and MediaMetadataRetriever, and builds stream loaders; the
 * remaining callbacks do nothing.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import animation.PatternCell;

import bitmaps.BitmapRecycler;

import com.itextpdf.kernel.xmp.XMPVersionInfo;
import com.itextpdf.svg.renderers.path.impl.IOperatorConverter;

import dialogs.DialogHandler;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import loaders.FilterAdapter;
import loaders.LoaderFactory;
import loaders.LoaderHandle;
import loaders.Logger2;
import loaders.StreamLoader;

import loading.DocumentLoadCallback;

import pool.BitmapProvider;

import tech.cybevel.ixdavan.views.PatternView;

import viewmodel.FilePickerViewModel;

public class MediaSourceAdapter implements XMPVersionInfo, DialogHandler, BitmapRecycler, FilePickerViewModel,
        DocumentLoadCallback, Logger2, BitmapProvider, IOperatorConverter {
    public final int kind;

    public MediaSourceAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Checks the row first, then the column. Each must lie in 0 to patternSize - 1, or
     * IllegalArgumentException is thrown. Example: with patternSize 3, (2, 0) passes, while (0, 3)
     * fails on the column.
     */
    public static void checkIndices(int i, int i2) {
            if (i < 0 || i > PatternView.patternSize - 1) {
                String message = com.google.android.gms.internal.mlkit_vision_common.a_2.k(PatternView.patternSize - 1,
                        "mRow must be in range 0-");
                throw new IllegalArgumentException(message.toString());
            } else if (i2 < 0 || i2 > PatternView.patternSize - 1) {
                String message = com.google.android.gms.internal.mlkit_vision_common.a_2.k(PatternView.patternSize - 1,
                        "mColumn must be in range 0-");
                throw new IllegalArgumentException(message.toString());
            }
    }

    @Override
    public Object createCollection() {
        // Example: kind 4 gives an empty LinkedHashSet and kind 5 an empty ConcurrentSkipListMap.
        // Any other kind gives an empty LinkedHashMap.
        switch (kind) {
            case 4 -> {
                return new LinkedHashSet();
            }
            case 5 -> {
                return new ConcurrentSkipListMap();
            }
            default -> {
                return new LinkedHashMap();
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 reports the fixed version string; every other kind falls back to Object's
        // default form.
        switch (kind) {
            case 0:
                return "Adobe XMP Core 5.1.0-jc003";
            default:
                return super.toString();
        }
    }

    @Override
    public void updateDigest(byte[] bArr, Object value, MessageDigest messageDigest) {
    }

    @Override
    public Object create() {
        // Each call wraps a new SHA-256 MessageDigest, so holders share no digest state. A missing
        // algorithm surfaces as an unchecked RuntimeException.
        try {
            return new digest.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Bitmap createBitmap(int i, int i2, Bitmap.Config bitmapConfig) {
        // Allocates a new bitmap on each call with nothing reused, as obtainBitmap below also
        // does.
        return Bitmap.createBitmap(i, i2, bitmapConfig);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // After recycle() the bitmap's pixels are released, so the caller must not draw or read it
        // again.
        bitmap.recycle();
    }


    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object source) throws IOException {
        switch (kind) {
            // Kind 10 expects an AssetFileDescriptor and passes its start offset and length,
            // because such a descriptor can cover only a region of the underlying file. Every
            // other kind expects a ParcelFileDescriptor and reads the whole file. A source of the
            // wrong type throws ClassCastException.
            case 10:
                final AssetFileDescriptor afd = (AssetFileDescriptor) source;
                mediaExtractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onTrim(int level) {
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMR, Object source) {
        switch (kind) {
            // Follows the same source rules as setExtractorSource: kind 10 uses the asset region,
            // and other kinds use the whole ParcelFileDescriptor.
            case 10:
                final AssetFileDescriptor afd = (AssetFileDescriptor) source;
                mediaMR.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                break;
            default:
                mediaMR.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                break;
        }
    }

    @Override
    public void release() {

    }

    public synchronized PatternCell getCell(int row, int col) {
        // Validating first makes a bad row or column fail with IllegalArgumentException. Being
        // synchronized serialises lookups on this adapter.
        checkIndices(row, col);
        return PatternCell.cells[row][col];
    }

    @Override
    public LoaderHandle createFetcher(LoaderFactory modelLoader) {
        // Builds a FilterAdapter-to-InputStream loader from the factory and wraps it in a
        // StreamLoader.
        return new StreamLoader(modelLoader.build(FilterAdapter.class, InputStream.class), 1);
    }
}
