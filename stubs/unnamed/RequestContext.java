// Stand-in for the Google Mobile Ads SDK's RequestContext; plain bodies.
package unnamed;

public class RequestContext {
}
