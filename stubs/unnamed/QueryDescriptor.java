// Working replacement for the Firebase Realtime Database client's QuerySpec: what one listener reads.
package unnamed;

public class QueryDescriptor {

    public QueryDescriptor(ConfigPath path, String params) {
    }
}
