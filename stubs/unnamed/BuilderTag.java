// Stand-in for Dagger's runtime BuilderTag; plain bodies.
package unnamed;

public class BuilderTag {
}
