// Stand-in for the Play services client library's internal class dw; plain bodies.
package unnamed;

public abstract class dw {
    public dw(byte[] value) {
    }

    public abstract byte[] a();
}
