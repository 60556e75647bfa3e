/*
 * Provider that wraps the current AdClientState in a new AdStateListener on every get call, with
 * no null check on the result.
 */
package unnamed;

public final class WrappedProvider implements Provider {
    public final ValueProvider2<AdClientState> seProvider;

    public WrappedProvider(ValueProvider2<AdClientState> valueProvider2) {
        this.seProvider = valueProvider2;
    }

    @Override
    public final Object get() {
        AdClientState s = this.seProvider.get();
        return new AdStateListener(s);
    }
}
