// Stand-in for the Google Mobile Ads SDK's RegistryOwner; plain bodies.
package unnamed;

public class RegistryOwner {
}
