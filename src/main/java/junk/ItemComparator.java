/*
 * Sorts junk items by size in descending order; the kind argument is ignored.
 */
package junk;

import java.util.Comparator;

/**
 * Orders junk items (kind 1): the largest first.
 */
public final class ItemComparator implements Comparator<GroupChild> {
    public ItemComparator(int kind) {
        // Only this kind is constructed.
    }

    @Override
    public final int compare(GroupChild a, GroupChild b) {
        // The arguments are swapped so larger sizes come first, and Long.compare avoids the
        // overflow that subtracting could cause.
        return Long.compare(b.size, a.size);
    }
}
