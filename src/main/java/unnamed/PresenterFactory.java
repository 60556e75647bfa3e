/*
 * Injection factory that builds a new Presenter on every get from ten providers, resolving nine of
 * them at that moment and handing the executor supplier on as a provider. The static newInstance
 * builds a Presenter from ready values without going through providers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class PresenterFactory implements Provider {
	public final ValueProvider2<ComponentBuilder> primaryProvider;
	public final ValueProvider2<Context> contextProvider;
	public final ValueProvider2<LayoutSpec> sessionProvider;
	public final ValueProvider2<View> viewProvider;
	public final ValueProvider2<HostState> signalsProvider;
	public final ValueProvider2<EventDispatcher> bannerProvider;
	public final ValueProvider2<ClockSource> clockProvider;
	public final ValueProvider2<SettingsStore> settingsProvider;
	public final ValueProvider2<DeferredService> executorSupplier;
	public final ValueProvider2<Executor> executorProvider;

	public PresenterFactory(ValueProvider2<ComponentBuilder> primary, ValueProvider2<Context> context, ValueProvider2<LayoutSpec> session, ValueProvider2<View> view, ValueProvider2<HostState> signals, ValueProvider2<EventDispatcher> banner, ValueProvider2<ClockSource> clock, ValueProvider2<SettingsStore> settings, ValueProvider2<DeferredService> executorSupplier, ValueProvider2<Executor> executor) {
		this.primaryProvider = primary;
		this.contextProvider = context;
		this.sessionProvider = session;
		this.viewProvider = view;
		this.signalsProvider = signals;
		this.bannerProvider = banner;
		this.clockProvider = clock;
		this.settingsProvider = settings;
		this.executorSupplier = executorSupplier;
		this.executorProvider = executor;
	}

	/**
	 * Arguments go to the Presenter constructor by position, so their order must match it.
	 */
	public static Presenter newInstance(ComponentBuilder primary, Context context, LayoutSpec session, View view, HostState signals, EventDispatcher banner, ClockSource clock, SettingsStore settings, ValueProvider2<DeferredService> executorSupplier, Executor executor) {
		return new Presenter(primary, context, session, view, signals, banner, clock, settings, executorSupplier, executor);
	}

	@Override
	public final Object get() {
		// executorSupplier is wrapped by ProviderUtils.lazy instead of being resolved, so
		// Presenter gets a provider for the DeferredService rather than an instance. Each other
		// provider is queried once per call, in argument order.
		return newInstance(primaryProvider.get(), contextProvider.get(), sessionProvider.get(), viewProvider.get(), signalsProvider.get(), bannerProvider.get(), clockProvider.get(), settingsProvider.get(), ProviderUtils.lazy(executorSupplier), executorProvider.get());
	}
}
