// Stand-in for the Google Mobile Ads SDK's AdRequestParcel; plain bodies.
package unnamed;

public class AdRequestParcel {
}
