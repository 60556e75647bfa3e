// Stand-in for protobuf-lite's ByteSequence; plain bodies.
package unnamed;

public class ByteSequence {
    public ByteIterator iterator() {
        return null;
    }
}
