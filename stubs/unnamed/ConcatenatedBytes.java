// Stand-in for protobuf-lite's ConcatenatedBytes; plain bodies.
package unnamed;

public class ConcatenatedBytes {
}
