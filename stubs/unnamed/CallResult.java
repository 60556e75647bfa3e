// Stand-in for the Play services client library's CallResult; plain bodies.
package unnamed;

public interface CallResult {
}
