// Stand-in for the Google Mobile Ads SDK's ModuleDependency; plain bodies.
package unnamed;

public class ModuleDependency {
}
