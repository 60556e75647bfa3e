/*
 * Provider that builds a new TimedSignalLoader on every get from the current SignalLoader and
 * ModelSource, passing 10000L as the middle argument, and rejects a null result.
 */
package unnamed;

public final class RateLimitedProvider implements Provider {
    public final ValueProvider2<SignalLoader> lwProvider;
    public final ValueProvider2<ModelSource> qvProvider;

    public RateLimitedProvider(ValueProvider2<SignalLoader> valueProvider2, ValueProvider2<ModelSource> valueProvider2Two) {
        this.lwProvider = valueProvider2;
        this.qvProvider = valueProvider2Two;
    }

    @Override
    public final Object get() {

        // Both providers are read before construction, so an exception from either means no loader
        // is built.
        SignalLoader l = this.lwProvider.get();
        ModelSource q = this.qvProvider.get();

        TimedSignalLoader r = new TimedSignalLoader(l,10000L, q);
        ImageEffects.checkNotNull(r, "Cannot return null from a non-@Nullable @Provides method");
        return r;
    }

}
