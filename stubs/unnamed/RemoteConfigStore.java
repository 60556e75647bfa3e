// Working replacement for the Firebase Realtime Database client (FirebaseDatabase) as the splash uses
// it: the database's JSON is read over HTTP from <firebase.database.url>/<path>.json (REST).
package unnamed;

public class RemoteConfigStore {
    public static RemoteConfigStore instance;
    public ConfigEngine engine;

    public static RemoteConfigStore getInstance() {
        if (instance == null) {
            instance = new RemoteConfigStore();
        }
        return instance;
    }

    /** Creates the engine that runs the reads, once. */
    public void prepare() {
        if (engine == null) {
            engine = new ConfigEngine();
        }
    }
}
