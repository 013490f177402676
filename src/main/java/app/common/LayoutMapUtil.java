package app.common;

import java.util.HashMap;

/** Fills the table from layout tags to layout ids two entries at a time. */
public final class LayoutMapUtil {
    private LayoutMapUtil() {
    }

    @SuppressWarnings("unchecked")
    public static void putPairs(int firstId, HashMap map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }
}
