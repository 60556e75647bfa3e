/*
 * Singleton index that orders keyed nodes by node value, uses the .value prefix and supports every
 * node.
 */
package unnamed;

public class ValueIndex extends Index {

    public static final ValueIndex INSTANCE;

    static {
        INSTANCE = new ValueIndex();
    }

    @Override
    public KeyedNode create(final ChildKey key, final Node node) {
        return new KeyedNode(key, node);
    }

    @Override
    public KeyedNode createDefault() {
        return new KeyedNode(ChildKey.DEFAULT_KEY, Node.DEFAULT_NODE);
    }

    // Orders by node value first, then by key.
    @Override
    public int compare(final Object o, final Object other) {
        final KeyedNode first = (KeyedNode) o;
        final KeyedNode second = (KeyedNode) other;
        // For example, nodes holding 3 and 5 are ordered by value alone, while two nodes that both
        // hold 3 fall back to key order, so keys a and b sort as a then b.
        final int result = first.node.compareTo(second.node);
        return result == 0 ? first.key.compareTo(second.key) : result;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ValueIndex;
    }

    @Override
    public String getPrefix() {
        return ".value";
    }

    @Override
    public boolean isSupported(final Node node) {
        return true;
    }

    @Override
    public int hashCode() {
        // All ValueIndex instances are equal, so a fixed hash keeps hashCode consistent with
        // equals.
        return 4;
    }

    @Override
    public String toString() {
        return "ValueIndex";
    }
}
