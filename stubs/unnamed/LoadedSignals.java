// Stand-in for the Google Mobile Ads SDK's LoadedSignals; plain bodies.
package unnamed;

public class LoadedSignals {
}
