// Stand-in for the Google Mobile Ads SDK's AdConfig; plain bodies.
package unnamed;

public class AdConfig {
    public OfferConfig offerConfig;
}
