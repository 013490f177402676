package lists;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list holding only element. */
    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The index of the list's last element, -1 when it is empty. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
