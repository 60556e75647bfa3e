// Stand-in for the Google Mobile Ads SDK's DeferredService; plain bodies.
package unnamed;

public class DeferredService {
}
