// Stand-in for the Google Mobile Ads SDK's ClockSource; plain bodies.
package unnamed;

public class ClockSource {
}
