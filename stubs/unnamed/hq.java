// Stand-in for the Google Mobile Ads SDK's internal class hq; plain bodies.
package unnamed;

public class hq {
    public static hq B;
    public G g;
    public H h;

    public static class G {
        public ww b() {
            return null;
        }
    }

    public static class H {
        public float a() {
            return 0;
        }

        public boolean b() {
            return false;
        }
    }
}
