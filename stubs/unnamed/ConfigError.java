// Working replacement for the Firebase Realtime Database client's DatabaseError.
package unnamed;

public class ConfigError {
}
