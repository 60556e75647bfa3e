// Working replacement for the Firebase Realtime Database client's ValueEventRegistration.
package unnamed;

public class ListenerRegistration {
    public final ConfigEngine engine;
    public final ConfigListener listener;
    public final QueryDescriptor descriptor;

    public ListenerRegistration(ConfigEngine engine, ConfigListener listener, QueryDescriptor descriptor) {
        this.engine = engine;
        this.listener = listener;
        this.descriptor = descriptor;
    }
}
