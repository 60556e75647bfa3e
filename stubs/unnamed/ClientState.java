// Stand-in for the Google Mobile Ads SDK's ClientState; plain bodies.
package unnamed;

public class ClientState {
    public static ClientState INSTANCE;
    public ConfigStore configStore;

    public static class ConfigStore {
        public <T> T get(ConfigFlag<T> configFlag) {
            return null;
        }
    }
}
