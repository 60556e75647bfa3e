// Stand-in for the Google Mobile Ads SDK's internal class zq1; plain bodies.
package unnamed;

public class zq1 {
}
