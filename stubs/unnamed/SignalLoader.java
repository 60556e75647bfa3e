// Stand-in for the Google Mobile Ads SDK's SignalLoader; plain bodies.
package unnamed;

public class SignalLoader {
}
