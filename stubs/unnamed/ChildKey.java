// Stand-in for the Firebase Realtime Database client's ChildKey; plain bodies.
package unnamed;

public class ChildKey {
    public static ChildKey DEFAULT_KEY;

    public int compareTo(ChildKey childKey) {
        return 0;
    }
}
