// Stand-in for the Google Mobile Ads SDK's internal class s00; plain bodies.
package unnamed;

public interface s00 {
}
