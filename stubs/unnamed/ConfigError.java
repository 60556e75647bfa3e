// Working replacement for the Firebase Realtime Database client's DatabaseError.
package unnamed;

public class ConfigError {
    public final String message;

    public ConfigError(String message) {
        this.message = message;
    }
}
