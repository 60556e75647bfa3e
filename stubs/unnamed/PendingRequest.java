// Stand-in for the Google Mobile Ads SDK's PendingRequest; plain bodies.
package unnamed;

public class PendingRequest {
}
