/*
 * The static block calls ScopedFlag.create for three consent keys; calling the empty init() loads
 * the class, which runs that block once.
 */
package unnamed;

public final class ConsentFlags {

    public static final void init() {
    }

    static {
        ScopedFlag.create("gads:consent:gmscore:dsid:enabled");
        ScopedFlag.create("gads:consent:gmscore:lat:enabled");
        Long.valueOf(10000L);
        ScopedFlag.create("gads:consent:gmscore:enabled");
    }
}
