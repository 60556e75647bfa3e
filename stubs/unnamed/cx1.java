// Stand-in for the Google Mobile Ads SDK's internal class cx1; plain bodies.
package unnamed;

public class cx1 {
}
