// Stand-in for the Google Mobile Ads SDK's OfferTracker; plain bodies.
package unnamed;

public interface OfferTracker {
}
