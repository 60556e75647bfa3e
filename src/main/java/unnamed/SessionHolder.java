/*
 * Ad loader that builds an event dispatcher, a load task and a controller once in the constructor,
 * then passes every call to that controller. All methods except loadAd are synchronized on this
 * holder.
 */
package unnamed;

import android.content.Context;

public final class SessionHolder extends AdLoaderStub {
    public final AdLoaderController controller;

    /**
     * loadCallback is registered on the dispatcher before the load task is built, so the task starts with
     * that callback in place.
     */
    public SessionHolder(Context context, AdClientContext clientContext, AdLoaderOptions options, ListenerRegistry listeners, AdLoadCallback loadCallback) {
        AdEventDispatcher events = new AdEventDispatcher(listeners);
        events.callbacks.register(loadCallback);
        AdLoadTask task = new AdLoadTask(clientContext, context, events, options);
        // The controller is final and set only here, so every delegating method works on the same
        // task and options.
        controller = new AdLoaderController(task, options.settings);
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        return controller.getMediationAdapterClassName();
    }

    @Override
    public final synchronized void loadAds(AdRequestParcel request, int i) {
        controller.loadAds(request, i);
    }

    @Override
    public final synchronized String getLoadedAdapterName() {
        return controller.getLoadedAdapterName();
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        // Behaves like loadAds(request, 1) but does not take the holder's lock.
        controller.loadAds(request, 1);
    }

    @Override
    public final synchronized boolean isLoading() {
        return controller.isLoading();
    }
}
