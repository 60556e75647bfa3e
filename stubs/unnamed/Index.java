// Stand-in for the Firebase Realtime Database client's Index; plain bodies.
package unnamed;

public abstract class Index {
    public abstract KeyedNode create(ChildKey childKey, Node node);

    public abstract KeyedNode createDefault();

    public abstract int compare(Object object, Object object2);

    public abstract String getPrefix();

    public abstract boolean isSupported(Node node);
}
