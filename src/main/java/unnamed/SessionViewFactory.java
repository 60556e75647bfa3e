/*
 * Provider for SessionView objects. It keeps six injected providers, for the context, request
 * context, time source, view tracker, view and event sink, and builds a new SessionView from their
 * current values on every get call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class SessionViewFactory implements Provider {

    public final ValueProvider2<Context> contextProvider;

    public final ValueProvider2<RequestContext> requestContextProvider;

    public final ValueProvider2<TimeSource> timeSourceProvider;

    public final ValueProvider2<ViewTracker> viewTrackerProvider;

    public final ValueProvider2<View> viewProvider;

    public final ValueProvider2<EventSink> eventSinkProvider;

    public SessionViewFactory(final ValueProvider2<Context> contextProvider, final ValueProvider2<RequestContext> requestContextProvider, final ValueProvider2<TimeSource> timeSourceProvider, final ValueProvider2<ViewTracker> viewTrackerProvider, final ValueProvider2<View> viewProvider, final ValueProvider2<EventSink> eventSinkProvider) {
        this.contextProvider = contextProvider;
        this.requestContextProvider = requestContextProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.viewTrackerProvider = viewTrackerProvider;
        this.viewProvider = viewProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    /**
     * Static shortcut for the constructor. Each parameter has a distinct generic type, so passing
     * the providers in the wrong order fails at compile time.
     */
    public static SessionViewFactory create(final ValueProvider2<Context> contextProvider, final ValueProvider2<RequestContext> requestContextProvider, final ValueProvider2<TimeSource> timeSourceProvider, final ValueProvider2<ViewTracker> viewTrackerProvider, final ValueProvider2<View> viewProvider, final ValueProvider2<EventSink> eventSinkProvider) {
        return new SessionViewFactory(contextProvider, requestContextProvider, timeSourceProvider, viewTrackerProvider, viewProvider, eventSinkProvider);
    }

    @Override
    public final Object get() {
        // The providers are read in constructor-argument order, so each provider is asked only
        // after the one before it has returned. No value is kept between calls.
        return new SessionView(
                contextProvider.get(),
                requestContextProvider.get(),
                timeSourceProvider.get(),
                viewTrackerProvider.get(),
                viewProvider.get(),
                eventSinkProvider.get()
        );
    }
}
