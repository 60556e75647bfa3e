// Stand-in for the Google Mobile Ads SDK's internal class dx; plain bodies.
package unnamed;

public class dx {
    public long a;
    public String b;
    public dx c;

    public dx(long a, String b, dx c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
