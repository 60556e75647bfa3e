// Stand-in for the Google Mobile Ads SDK's AdUserManager; plain bodies.
package unnamed;

public class AdUserManager {
}
