// Stand-in for the Google Mobile Ads SDK's NetworkClient; plain bodies.
package unnamed;

public class NetworkClient {
}
