/*
 * Callback told of PatternCell lists being inserted or removed, or of clearing.
 */
package animation;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsInserted(ArrayList<PatternCell> items);

    void onItemsCleared();

    void onItemsRemoved(ArrayList<PatternCell> itemRemoved);
}
