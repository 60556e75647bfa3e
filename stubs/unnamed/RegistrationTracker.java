// Working replacement for the Firebase Realtime Database client's ZombieEventManager: it keeps every
// listener registration made until its listener is removed; only kept ones hear of data.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RegistrationTracker {
    public static RegistrationTracker instance = new RegistrationTracker();
    public final List<ListenerRegistration> registrations = new ArrayList<>();

    public void record(ListenerRegistration registration) {
        registrations.add(registration);
    }

    public void remove(ListenerRegistration registration) {
        registrations.remove(registration);
    }
}
