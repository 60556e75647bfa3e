package unnamed;

public final class ResponseCodeChecker implements np2 {
    public static final np2 INSTANCE = new ResponseCodeChecker();

    @Override
    public final boolean a(int i) {
        return ev0.c.a(i) != null;
    }
}
