package unnamed;

public final class AmbilWarnaResources {

    public static final int ambilwarna_dialog;

    public static final int ambilwarna_pref_widget = 2131427358;

    static {
        ambilwarna_dialog = 2131427357;
    }
}
