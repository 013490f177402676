// Stand-in for Firestore's FieldValue: arrayUnion adds the elements not already in the stored array.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    abstract Object apply(Object previous);

    public static FieldValue arrayUnion(Object... elements) {
        List<Object> added = new ArrayList<>();
        for (Object element : elements) added.add(Mapper.serialize(element));
        return new FieldValue() {
            @Override
            Object apply(Object previous) {
                List<Object> list = previous instanceof List ? new ArrayList<>((List<?>) previous) : new ArrayList<>();
                for (Object element : added) if (!list.contains(element)) list.add(element);
                return list;
            }
        };
    }
}
