// Stand-in for the Google Mobile Ads SDK's AdLoadCallback; plain bodies.
package unnamed;

public class AdLoadCallback {
}
