/*
 * Keeps a map from class triples to Pipeline entries, along with a shared fallback pipeline built
 * once at class load. put wraps the three classes into one FilePickerViewModel key and stores the
 * given pipeline, or the fallback when it is null.
 */
package app.registry;

import app.conversion.ConfirmDialog;
import app.database.CacheMap;
import app.keys.FilePickerViewModel;
import app.pipeline.Pipeline;
import app.pipeline.PipelineStage;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderCache {

    public static final Pipeline defaultEntry;

    public final CacheMap cache = new CacheMap();
    public final AtomicReference pending = new AtomicReference<>();


    static {
        // Fallback pipeline uses Object for all three types and holds a single stage with an empty
        // list and a ConfirmDialog(0).
        PipelineStage defEntry =
                new PipelineStage(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.emptyList(),
                        new ConfirmDialog(0),
                        null);
        defaultEntry =
                new Pipeline(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.singletonList(defEntry),
                        null);
    }

    public final void put(Class firstClass, Class secondClass, Class thirdClass, Pipeline entry) {
        // Writes lock on cache itself, so any other access to it must take the same lock to see
        // consistent entries.
        synchronized (cache) {
            cache.put(
                    new FilePickerViewModel(firstClass, secondClass, thirdClass),
                    entry == null ? defaultEntry : entry);
        }
    }
}
