// Stand-in for the Google Mobile Ads SDK's internal class qw2; plain bodies.
package unnamed;

public class qw2 {
}
