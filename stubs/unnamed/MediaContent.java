// Stand-in for the Google Mobile Ads SDK's MediaContent; plain bodies.
package unnamed;

public interface MediaContent {
}
