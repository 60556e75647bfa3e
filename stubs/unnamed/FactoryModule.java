// Stand-in for the Google Mobile Ads SDK's FactoryModule; plain bodies.
package unnamed;

public class FactoryModule {
}
