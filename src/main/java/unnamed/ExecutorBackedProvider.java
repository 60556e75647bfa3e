/*
 * Provider that pairs the listener from the first provider with the executor from the second in a
 * new ListenerWithExecutor on every get call. The ComponentHolder argument is not kept.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBackedProvider implements Provider {
    public final ValueProvider2<AdStateListener> first;
    public final ValueProvider2<Executor> executor;

    public ExecutorBackedProvider(ComponentHolder fg, ValueProvider2<AdStateListener> firstProvider , ValueProvider2<Executor> second) {
        this.first = firstProvider;
        this.executor = second;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call, so whether their values are cached depends on how
        // they were wrapped.
        AdStateListener first = this.first.get();
        ValueProvider2<Executor> secondProvider = this.executor;
        Executor threadPool = secondProvider.get();
        ListenerWithExecutor ref = new ListenerWithExecutor(first, threadPool);
        ImageEffects.checkNotNull(ref, "Cannot return null from a non-@Nullable @Provides method");
        return ref;
    }
}
