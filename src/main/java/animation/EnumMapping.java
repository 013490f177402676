/*
 * Builds a lookup where index i holds i + 1 (ordinalMap[3] is 4), so the array needs at least
 * eight slots.
 */
package animation;

import util.CollectionUtils;

public abstract class EnumMapping {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[CollectionUtils.values(8).length];
        ordinalMap[0] = 1;
        ordinalMap[1] = 2;
        ordinalMap[2] = 3;
        ordinalMap[3] = 4;
        ordinalMap[4] = 5;
        ordinalMap[5] = 6;
        ordinalMap[6] = 7;
        ordinalMap[7] = 8;
    }
}
