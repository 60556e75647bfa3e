// Stand-in for the Google Mobile Ads SDK's internal class t92; plain bodies.
package unnamed;

public class t92 {
}
