/*
 * Lifecycle hooks for an offer tracker: resuming starts tracking, stop and destroy do nothing, and
 * reportClickUrls sends the configured offer URL to the tracker when the offer is enabled.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class OfferLifecycleListener implements LifecycleListener, ComponentType {
	public final Context context;
	public final AdConfig config;
	public final OfferTracker listener;

	public OfferLifecycleListener(Context context, AdConfig config, OfferTracker tracker) {
		this.context = context;
		this.config = config;
		this.listener = tracker;
	}

	/**
	 * The tracker must be an OfferTrackerImpl; the casts here and in reportClickUrls throw
	 * otherwise.
	 */
	@Override
	public final void onResume(Context context) {
		((OfferTrackerImpl) this.listener).start();
	}

	@Override
	public final void onStop(Context context) {
	}

	@Override
	public final void onDestroy(Context context) {
	}

	@Override
	public final void reportClickUrls() {
		OfferConfig clickAction = this.config.offerConfig;
		if (clickAction != null && clickAction.enabled) {
			ArrayList<String> urls = new ArrayList<>();
			// An empty URL is still reported, as an empty list; a null URL throws here.
			if (!this.config.offerConfig.url.isEmpty()) {
				urls.add(this.config.offerConfig.url);
			}
			((OfferTrackerImpl) this.listener).reportUrls(this.context, urls);
		}
	}
}
