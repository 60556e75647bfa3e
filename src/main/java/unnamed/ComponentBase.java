/*
 * Holds six shared services copied from a ComponentBuilder at construction and offers two teardown
 * helpers: releaseAnalytics clears the tracker's target, and stopPipeline stops the media
 * pipeline.
 */
package unnamed;

public class ComponentBase {
    public final AppContext appContext;
    public final PrefsStore prefsStore;
    public final AnalyticsTracker analytics;
    public final ComponentSet mediaPipeline;
    public final NetworkClient networkClient;
    public final CacheStore cacheStore;

    /**
     * References are copied once, so later reassignments of the builder's fields are not seen
     * here; none of them is checked for null.
     */
    public ComponentBase(ComponentBuilder componentBuilder) {
        this.appContext = componentBuilder.appContext;
        this.prefsStore = componentBuilder.prefsStore;
        this.analytics = componentBuilder.analytics;
        this.mediaPipeline = componentBuilder.mediaPipeline;
        this.networkClient = componentBuilder.networkClient;
        this.cacheStore = componentBuilder.cacheStore;
    }


    public void releaseAnalytics() {
        analytics.setTarget(null);
    }


    public void stopPipeline() {
        mediaPipeline.stop();
    }
}
