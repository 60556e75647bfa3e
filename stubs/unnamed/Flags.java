// Stand-in for the Google Mobile Ads SDK's Flags; plain bodies.
package unnamed;

public final class Flags {
    public static FeatureFlag<Boolean> skipConfigBundle;
}
