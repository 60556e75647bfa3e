/*
 * Provider that builds a fresh AppStateComponent on every get call, reading the current AppState
 * and Context from its two injected providers at that moment instead of caching them.
 */
package unnamed;

import android.content.Context;

public final class AppStateProviderFactory implements Provider {

    public final ValueProvider2<AppState> stateProvider;

    public final ValueProvider2<Context> contextProvider;

    public AppStateProviderFactory(ValueProvider2<AppState> appStateProvider, ValueProvider2<Context> appContextProvider) {
        super();
        stateProvider = appStateProvider;
        contextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        return new AppStateComponent(stateProvider.get(), contextProvider.get());
    }
}
