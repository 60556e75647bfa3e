package unnamed;

public final class SeparateUrlFlags {
    public static px<Boolean> separateUrlFlag = px.a("gads:separate_url_generation:enabled", false);
}
