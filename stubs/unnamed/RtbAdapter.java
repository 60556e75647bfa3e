// Stand-in for the Google Mobile Ads SDK's RtbAdapter; plain bodies.
package unnamed;

public class RtbAdapter {
}
