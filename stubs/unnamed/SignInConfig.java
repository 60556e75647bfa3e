// Stand-in for the Play services client library's SignInConfig; plain bodies.
package unnamed;

public class SignInConfig {
    public static SignInConfig DEFAULT;
}
