// Working replacement for the Firebase Realtime Database client's ZombieEventManager: it keeps every
// listener registration made.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RegistrationTracker {
    public static RegistrationTracker instance = new RegistrationTracker();
    public final List<ListenerRegistration> registrations = new ArrayList<>();

    public void record(ListenerRegistration registration) {
        registrations.add(registration);
    }
}
