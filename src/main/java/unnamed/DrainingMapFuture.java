/*
 * Sorted array map whose keys are extension descriptors. While the map is still mutable,
 * drainPending calls prepare on the first key of the array part, or else on the first overflow
 * key, before the base drain runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DrainingMapFuture extends SortedArrayMap {

    public DrainingMapFuture(final int n) {
        super(n, null);
    }

    @Override
    public final void drainPending() {
        if (!immutable) {
            if (arrayEntryCount() > 0) {
                ((ProtoBuilder.ExtensionDescriptor) arrayEntryAt(0).getKey()).prepare();
                throw null;
            }

            final Iterator iterator = overflowEntries().iterator();
            if (iterator.hasNext()) {
                ((ProtoBuilder.ExtensionDescriptor) ((Map.Entry) iterator.next()).getKey()).prepare();
                throw null;
            }
        }
        super.drainPending();
    }
}
