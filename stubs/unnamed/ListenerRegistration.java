// Working replacement for the Firebase Realtime Database client's ValueEventRegistration.
package unnamed;

public class ListenerRegistration {
    public final ConfigListener listener;

    public ListenerRegistration(ConfigEngine engine, ConfigListener listener, QueryDescriptor descriptor) {
        this.listener = listener;
    }
}
