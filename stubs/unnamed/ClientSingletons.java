// Stand-in for the Google Mobile Ads SDK's ClientSingletons; plain bodies.
package unnamed;

public class ClientSingletons {
    public static ClientSingletons instance;
    public FlagValues flagValues;

    public static class FlagValues {
        public <T> T get(FeatureFlag<T> featureFlag) {
            return null;
        }
    }
}
