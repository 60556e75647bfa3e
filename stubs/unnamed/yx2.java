// Stand-in for the Google Mobile Ads SDK's internal class yx2; plain bodies.
package unnamed;

public class yx2 {
}
