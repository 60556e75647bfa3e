// Stand-in for the Google Mobile Ads SDK's SettingsStore; plain bodies.
package unnamed;

public class SettingsStore {
}
