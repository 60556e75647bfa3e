// Stand-in for the Google Mobile Ads SDK's RequestConfig; plain bodies.
package unnamed;

public class RequestConfig {
}
