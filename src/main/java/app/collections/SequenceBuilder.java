/*
 * Collects an ItemSequence into a List in a single pass of its iterator.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.EmptyList;
import lists.ListUtils;

public abstract class SequenceBuilder extends BaseCollection {
    public static List toList(ItemSequence items) {
        Iterator iterator = items.iterator();
        // Empty input returns the shared EmptyList instance, and one element returns a singleton
        // list. Only two or more elements, say three, fill a new ArrayList in iteration order.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return ListUtils.singletonListOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
