// Stand-in for the Google Mobile Ads SDK's AccessTag; plain bodies.
package unnamed;

public class AccessTag {
}
