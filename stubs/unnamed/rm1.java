// Stand-in for the Google Mobile Ads SDK's internal class rm1; plain bodies.
package unnamed;

public interface rm1 {
}
