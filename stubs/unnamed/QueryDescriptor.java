// Working replacement for the Firebase Realtime Database client's QuerySpec: what one listener reads.
package unnamed;

public class QueryDescriptor {
    public final ConfigPath path;
    public final String params;

    public QueryDescriptor(ConfigPath path, String params) {
        this.path = path;
        this.params = params;
    }
}
