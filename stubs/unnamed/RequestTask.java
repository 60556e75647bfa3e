// Stand-in for the Google Mobile Ads SDK's RequestTask; plain bodies.
package unnamed;

public class RequestTask {
}
