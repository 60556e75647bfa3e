// Stand-in for protobuf-lite's ByteIterator; plain bodies.
package unnamed;

public interface ByteIterator {
    boolean hasNext();

    byte nextByte();
}
