/*
 * Provider that pairs a freshly provided SessionView with a provided Executor in a new
 * ComponentRef on each get call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScheduledProviderFactory implements Provider {

    public final ValueProvider2<SessionView> provider;

    public final ValueProvider2<Executor> executor;

    public ScheduledProviderFactory(ValueProvider2<SessionView> sessionViewProvider, ValueProvider2<Executor> executorProvider) {
        super();
        provider = sessionViewProvider;
        executor = executorProvider;
    }

    @Override
    public final Object get() {
        // Both values are fetched at call time, the session view before the executor.
        ComponentRef componentRef = new ComponentRef<>(provider.get(), executor.get());
        Preconditions.checkNotNull(componentRef, "Cannot return null from a non-@Nullable @Provides method");
        return componentRef;
    }
}
