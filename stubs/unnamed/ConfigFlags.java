// Stand-in for the Google Mobile Ads SDK's ConfigFlags; plain bodies.
package unnamed;

public final class ConfigFlags {
    public static ConfigFlag<Boolean> VIEW_SIGNAL_TEXT_ENABLED;
}
