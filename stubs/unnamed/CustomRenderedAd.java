// Stand-in for the Google Mobile Ads SDK's CustomRenderedAd; plain bodies.
package unnamed;

public interface CustomRenderedAd {
}
