// Stand-in for the Google Mobile Ads SDK's LayoutSpec; plain bodies.
package unnamed;

public class LayoutSpec {
}
