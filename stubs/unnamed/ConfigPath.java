// Working replacement for the Firebase Realtime Database client's Path: a node's place in the tree.
package unnamed;

public class ConfigPath {
    public final String path;

    public ConfigPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
