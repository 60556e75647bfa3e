// Stand-in for the Google Mobile Ads SDK's ConfigRegistry; plain bodies.
package unnamed;

public class ConfigRegistry {
    public static ConfigRegistry instance;
    public Reader reader;

    public static class Reader {
        public <T> T get(ConfigFlag<T> configFlag) {
            return null;
        }
    }
}
