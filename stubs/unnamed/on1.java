// Stand-in for the Google Mobile Ads SDK's internal class on1; plain bodies.
package unnamed;

public class on1 {
}
