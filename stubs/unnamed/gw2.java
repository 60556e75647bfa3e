// Stand-in for the Google Mobile Ads SDK's internal class gw2; plain bodies.
package unnamed;

public class gw2 {
}
