/*
 * Provider that builds a ResourceLoader from the current context, config, time source and
 * ServiceRecord, then wraps it in a ComponentRef bound to the default ad executor.
 */
package unnamed;

import android.content.Context;

public final class ResourceProviderFactory implements Provider {

    public final ComponentHolder module;

    public final ValueProvider2<Context> context;

    public final ValueProvider2<AdConfig> config;

    public final ValueProvider2<TimeSource> timeSource;

    public final ValueProvider2<ServiceRecord> dataStore;

    public ResourceProviderFactory(final ComponentHolder androidComponent, final ValueProvider2<Context> contextProvider, final ValueProvider2<AdConfig> configProvider, final ValueProvider2<TimeSource> timeSourceProvider, final ValueProvider2<ServiceRecord> dataStoreProvider) {
        module = androidComponent;
        context = contextProvider;
        config = configProvider;
        timeSource = timeSourceProvider;
        dataStore = dataStoreProvider;
    }

    @Override
    public final Object get() {
        // A new loader and ComponentRef are created on every call. The executor is the shared
        // AdExecutors.defaultExecutor rather than an injected one, so every ref from this factory
        // runs on it.
        final ComponentRef resource = new ComponentRef<>(new ResourceLoader(context.get(), config.get(), timeSource.get(), dataStore.get()), AdExecutors.defaultExecutor);
        Preconditions.checkNotNull(resource, "Cannot return null from a non-@Nullable @Provides method");
        return resource;
    }
}
