// Stand-in for the Google Mobile Ads SDK's OfferConfig; plain bodies.
package unnamed;

public class OfferConfig {
    public boolean enabled;
    public String url;
}
