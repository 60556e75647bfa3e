// Stand-in for the Google Mobile Ads SDK's internal class hz; plain bodies.
package unnamed;

public interface hz {
    int getWidth();

    int getHeight();

    jw u0();
}
