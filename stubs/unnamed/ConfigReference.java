// Working replacement for the Firebase Realtime Database client's DatabaseReference.
package unnamed;

public class ConfigReference extends ConfigQuery {

    public ConfigReference(ConfigEngine engine, ConfigPath path) {
        super(engine, path, "");
    }
}
