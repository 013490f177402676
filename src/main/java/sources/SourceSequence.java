package sources;

import app.collections.ItemSequence;

/** An item sequence a LazySequence maps over (its mode 1 source). */
public interface SourceSequence extends ItemSequence {
}
