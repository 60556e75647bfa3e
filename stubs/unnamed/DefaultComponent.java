// Stand-in for the Google Mobile Ads SDK's DefaultComponent; plain bodies.
package unnamed;

public class DefaultComponent {
}
