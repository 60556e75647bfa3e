// Stand-in for protobuf-lite's SortedArrayMap; plain bodies.
package unnamed;

import java.util.Map;

/**
 * Always empty, unlike protobuf's SmallSortedMap.
 */
public class SortedArrayMap {
    public boolean immutable;

    public SortedArrayMap(int value, Object object) {
    }

    public int arrayEntryCount() {
        return 0;
    }

    public Map.Entry arrayEntryAt(int value) {
        return null;
    }

    public Iterable overflowEntries() {
        return null;
    }

    public void drainPending() {
    }
}
