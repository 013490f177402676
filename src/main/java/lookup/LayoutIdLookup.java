package lookup;

import java.util.HashMap;

/** The file picker's lookup from layout tag to layout id: its one data-bound layout. */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(1);

    static {
        keys.put("layout/filepicker_item_image_0", tech.cybevel.filepicker.R.layout.filepicker_item_image);
    }

    private LayoutIdLookup() {
    }
}
