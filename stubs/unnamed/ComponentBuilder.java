// Stand-in for the Google Mobile Ads SDK's ComponentBuilder; plain bodies.
package unnamed;

public class ComponentBuilder {
    public AppContext appContext;
    public PrefsStore prefsStore;
    public AnalyticsTracker analytics;
    public ComponentSet mediaPipeline;
    public NetworkClient networkClient;
    public CacheStore cacheStore;
}
