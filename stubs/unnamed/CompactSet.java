// Stand-in for the Play services client library's CompactSet; plain bodies.
package unnamed;

import java.util.HashSet;

public class CompactSet<E> extends HashSet<E> {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
