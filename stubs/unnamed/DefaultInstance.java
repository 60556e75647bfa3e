// Stand-in for the Google Mobile Ads SDK's DefaultInstance; plain bodies.
package unnamed;

public class DefaultInstance {
}
