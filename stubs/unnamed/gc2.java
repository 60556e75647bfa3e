// Stand-in for the Google Mobile Ads SDK's internal class gc2; plain bodies.
package unnamed;

public class gc2 {
}
