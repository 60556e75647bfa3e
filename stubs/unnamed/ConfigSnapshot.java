// Working replacement for the Firebase Realtime Database client's DataSnapshot: a node's JSON value.
package unnamed;

import org.json.JSONObject;

public class ConfigSnapshot {
    /** A JSONObject for a node with children, else the leaf value; JSONObject.NULL or null when absent. */
    public final Object value;

    public ConfigSnapshot(Object value) {
        this.value = value;
    }

    public ConfigSnapshot child(String name) {
        return new ConfigSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public Object getValue() {
        return value == JSONObject.NULL ? null : value;
    }
}
