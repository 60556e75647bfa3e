// Stand-in for the Firebase Realtime Database client's Node; plain bodies.
package unnamed;

public class Node {
    public static Node DEFAULT_NODE;

    public int compareTo(Node node) {
        return 0;
    }
}
