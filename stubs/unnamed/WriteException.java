// Stand-in for protobuf-lite's WriteException; plain bodies.
package unnamed;

public class WriteException extends Exception {
}
