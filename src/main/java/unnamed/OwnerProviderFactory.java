/*
 * Provider that assembles a new OwnerComponent on each get call from four injected providers.
 */
package unnamed;

import android.content.Context;

public final class OwnerProviderFactory implements Provider {

    public final ValueProvider2<Context> context;

    public final ValueProvider2<HostState> sessionProvider;

    public final ValueProvider2<TimeSource> timeProvider;

    public final ValueProvider2<AdConfig> configProvider;

    public OwnerProviderFactory(final ValueProvider2<Context> contextProvider, final ValueProvider2<HostState> sessionProvider, final ValueProvider2<TimeSource> timeProvider, final ValueProvider2<AdConfig> configProvider) {
        context = contextProvider;
        this.sessionProvider = sessionProvider;
        this.timeProvider = timeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked for its value at call time, in the order context, session, time
        // source, config, so a changed provider value shows up in the next component built.
        return new OwnerComponent(context.get(), sessionProvider.get(), timeProvider.get(), configProvider.get());
    }
}
