// Stand-in for the Google Mobile Ads SDK's AdLoaderOptions; plain bodies.
package unnamed;

public class AdLoaderOptions {
    public Object settings;
}
