// Stand-in for the Google Mobile Ads SDK's FlagDefinitions; plain bodies.
package unnamed;

public final class FlagDefinitions {
    public static ConfigFlag<Boolean> signalsEnabled;
}
