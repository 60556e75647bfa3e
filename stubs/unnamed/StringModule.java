// Stand-in for the Google Mobile Ads SDK's StringModule; plain bodies.
package unnamed;

public class StringModule {
    public String value;
}
