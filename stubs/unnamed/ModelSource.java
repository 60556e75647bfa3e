// Stand-in for the Google Mobile Ads SDK's ModelSource; plain bodies.
package unnamed;

public class ModelSource {
}
