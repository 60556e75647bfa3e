// Stands in for SimpleCropView's Logger switch: when enabled, the crop code logs.
package unnamed;

public class DebugFlags {
    public static boolean enabled = false;
}
