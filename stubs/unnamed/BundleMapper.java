// Stand-in for the Google Mobile Ads SDK's BundleMapper; plain bodies.
package unnamed;

public class BundleMapper {
    public static BundleMapper INSTANCE;
}
