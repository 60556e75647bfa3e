// Stand-in for the Google Mobile Ads SDK's ModuleEntry; plain bodies.
package unnamed;

public class ModuleEntry {
}
