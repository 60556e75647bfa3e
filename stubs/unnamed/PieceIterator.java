// Stand-in for protobuf-lite's PieceIterator; plain bodies.
package unnamed;

public class PieceIterator {
    public PieceIterator(ConcatenatedBytes concatenatedBytes, Object object) {
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
