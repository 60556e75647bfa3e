// Stand-in for the Google Mobile Ads SDK's DependencyModule; plain bodies.
package unnamed;

public class DependencyModule {
    public Component component;

    public static class Component {
        public ModuleDependency provide() {
            return null;
        }
    }
}
