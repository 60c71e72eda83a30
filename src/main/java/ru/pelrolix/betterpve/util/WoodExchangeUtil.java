/*
 * Steps an item to its neighbour within one of eleven fixed rows of eleven items, forward or
 * backward, wrapping at both ends. getExchangedItem scans every row, compares by identity, and
 * returns the next or previous element. canExchange only tests whether any row holds the item.
 */
package ru.pelrolix.betterpve.util;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class WoodExchangeUtil {

    /**
     * Each row is one closed cycle whose order sets the exchange order. The scan stops at the
     * first match, so for an item listed in two rows only the earlier row would be used.
     */
    private static final class_1792[][] WOOD_GROUPS = {
            { class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, class_1802.field_8842, class_1802.field_8651, class_1802.field_8404, class_1802.field_37507, class_1802.field_42687, class_1802.field_40213, class_1802.field_22031, class_1802.field_22032 },
            { class_1802.field_8320, class_1802.field_8189, class_1802.field_8843, class_1802.field_8224, class_1802.field_8400, class_1802.field_8540, class_1802.field_37516, class_1802.field_42697, class_1802.field_40216, class_1802.field_21985, class_1802.field_21986 },
            { class_1802.field_8212, class_1802.field_8122, class_1802.field_8130, class_1802.field_8311, class_1802.field_8445, class_1802.field_8658, class_1802.field_37526, class_1802.field_42700, class_1802.field_40219, class_1802.field_22006, class_1802.field_22007 },
            { class_1802.field_8792, class_1802.field_8701, class_1802.field_8457, class_1802.field_8823, class_1802.field_8646, class_1802.field_8454, class_1802.field_37520, class_1802.field_42698, class_1802.field_40218, class_1802.field_21995, class_1802.field_21996 },
            { class_1802.field_8874, class_1802.field_8653, class_1802.field_8289, class_1802.field_8097, class_1802.field_8114, class_1802.field_8293, class_1802.field_37532, class_1802.field_42703, class_1802.field_40227, class_1802.field_21997, class_1802.field_21998 },
            { class_1802.field_8691, class_1802.field_8165, class_1802.field_8438, class_1802.field_8199, class_1802.field_8758, class_1802.field_8517, class_1802.field_37528, class_1802.field_42705, class_1802.field_40222, class_1802.field_22010, class_1802.field_22009 },
            { class_1802.field_8376, class_1802.field_8495, class_1802.field_8774, class_1802.field_8321, class_1802.field_8190, class_1802.field_8844, class_1802.field_37529, class_1802.field_42702, class_1802.field_40226, class_1802.field_22002, class_1802.field_22003 },
            { class_1802.field_8780, class_1802.field_8048, class_1802.field_8174, class_1802.field_8887, class_1802.field_8605, class_1802.field_8531, class_1802.field_37530, class_1802.field_42701, class_1802.field_40223, class_1802.field_22004, class_1802.field_22005 },
            { class_1802.field_8391, class_1802.field_8707, class_1802.field_8779, class_1802.field_8047, class_1802.field_8173, class_1802.field_8886, class_1802.field_37527, class_1802.field_42704, class_1802.field_40221, class_1802.field_21993, class_1802.field_21994 },
            { class_1802.field_8583, class_1802.field_8684, class_1802.field_8170, class_1802.field_8125, class_1802.field_8820, class_1802.field_8652, class_1802.field_37512, class_1802.field_42692, class_1802.field_41066, class_1802.field_21981, class_1802.field_21982 },
            { class_1802.field_8415, class_1802.field_8624, class_1802.field_8767, class_1802.field_8334, class_1802.field_8072, class_1802.field_8808, class_1802.field_37515, class_1802.field_42693, class_1802.field_41065, class_1802.field_21983, class_1802.field_21984 },
    };

    /**
     * Returns null when no row holds the item, which includes a null argument. For the last
     * element (index 10), forward gives index 0 and backward gives index 9. For index 0, backward
     * gives index 10.
     */
    public static class_1792 getExchangedItem(class_1792 item, boolean backwards) {
        for (class_1792[] group : WOOD_GROUPS) {
            for (int index = 0; index < group.length; index++) {
                // The rows hold the class_1802 static references themselves, so == matches exactly
                // those objects.
                if (group[index] == item) {
                    int target;
                    if (backwards) {
                        target = index - 1;
                        // Stepping back from index 0 wraps to group.length - 1, the last element.
                        if (target < 0) target = group.length - 1;
                    } else {
                        target = index + 1;
                        // Stepping past the last index wraps to 0, so repeated forward calls cycle
                        // through the whole row.
                        if (target >= group.length) target = 0;
                    }
                    return group[target];
                }
            }
        }
        return null;
    }

    /**
     * Either direction would give the same answer here, since both return null exactly when no row
     * contains the item.
     */
    public static boolean canExchange(class_1792 item) {
        return getExchangedItem(item, false) != null;
    }
}
