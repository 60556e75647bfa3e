// Stand-in for protobuf-lite's internal class np2; plain bodies.
package unnamed;

public interface np2 {
    boolean a(int value);
}
