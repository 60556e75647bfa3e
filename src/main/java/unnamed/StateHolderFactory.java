/*
 * Provider that wraps the AppState its injected provider returns into a new StateHolder on each
 * get call.
 */
package unnamed;

public final class StateHolderFactory implements Provider {

    public final ValueProvider2<AppState> stateProvider;

    public StateHolderFactory(final ValueProvider2<AppState> appStateProvider) {
        this.stateProvider = appStateProvider;
    }

    @Override
    public final Object get() {
        return new StateHolder(this.stateProvider.get());
    }
}
