// Stand-in for the Google Mobile Ads SDK's internal class ef2; plain bodies.
package unnamed;

public class ef2 {
}
