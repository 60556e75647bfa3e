// Stand-in for the Google Mobile Ads SDK's AdRequestData; plain bodies.
package unnamed;

public class AdRequestData {
}
