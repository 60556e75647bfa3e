// Stand-in for the Firebase Realtime Database client's KeyedNode; plain bodies.
package unnamed;

public class KeyedNode {
    public ChildKey key;
    public Node node;

    public KeyedNode(ChildKey key, Node node) {
        this.key = key;
        this.node = node;
    }
}
