// Stand-in for the Google Mobile Ads SDK's FlagTarget; plain bodies.
package unnamed;

public class FlagTarget {
    public boolean pending;
}
