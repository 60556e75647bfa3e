// Working replacement for the Firebase Realtime Database client's ValueEventListener.
package unnamed;

public interface ConfigListener {

    void onDataChange(ConfigSnapshot snapshot);

    void onCancelled(ConfigError error);
}
