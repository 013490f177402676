/*
 * Picks one of two text recognition module names from whether a local Dynamite module for Latin
 * text is present. b turns the cached availability answer into a name. A single shared INSTANCE is
 * exposed, and equality depends only on the executor field.
 */
package app.textrecognition;

import B4.h_2;

import N4.g_2;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextModuleInfo implements g_2 {
    public static final TextModuleInfo INSTANCE = new TextModuleInfo();
    /**
     * Empty until the first check, after which later calls reuse the stored Boolean. Two threads
     * checking before the first set can each query DynamiteModule, and the later set wins.
     */
    public final AtomicReference cachedAvailability = new AtomicReference();
    /**
     * Always null, so equals treats every TextModuleInfo as equal and hashCode is the same for all
     * instances.
     */
    public final Executor executor = null;

    // Checked once, then cached: whether the bundled latin text module is present locally.
    public final boolean isLocalModuleAvailable() {
        boolean available;
        AtomicReference atomicReference = this.cachedAvailability;
        if (atomicReference.get() != null) {
            available = ((Boolean) atomicReference.get()).booleanValue();
        } else {
            // A local version of 0 or less counts as absent, e.g. 0 gives false.
            available = DynamiteModule.getLocalVersion(h_2.c().b(), "com.google.mlkit.dynamite.text.latin") > 0;
            atomicReference.set(Boolean.valueOf(available));
        }
        return available;
    }

    public final String b() {
        // Available gives "text-recognition"; not available gives
        // "play-services-mlkit-text-recognition".
        return true != isLocalModuleAvailable() ? "play-services-mlkit-text-recognition" : "text-recognition";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextModuleInfo)) {
            return false;
        }
        return Objects.equal(this.executor, ((TextModuleInfo) obj).executor);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.executor);
    }
}
