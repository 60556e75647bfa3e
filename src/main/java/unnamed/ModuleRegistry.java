/*
 * Keeps a name-to-module map for its owner; the map starts empty and is a plain HashMap without
 * synchronization.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRegistry {
    public final Map<String, ModuleEntry> modulesByName;
    public final RegistryOwner parent;

    public ModuleRegistry(RegistryOwner parent2) {
        this.parent = parent2;
        this.modulesByName = new HashMap<>();
    }
}
