// Working replacement for the Firebase Realtime Database client's Query: a node and how it is read.
package unnamed;

public class ConfigQuery {
    public ConfigEngine engine;
    public ConfigPath path;
    /** The query's parameters; a plain reference reads its whole node, so it has none. */
    public String params;

    public ConfigQuery(ConfigEngine engine, ConfigPath path, String params) {
        this.engine = engine;
        this.path = path;
        this.params = params;
    }
}
