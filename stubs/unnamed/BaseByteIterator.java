// Stand-in for protobuf-lite's BaseByteIterator; plain bodies.
package unnamed;

public abstract class BaseByteIterator implements ByteIterator {
}
