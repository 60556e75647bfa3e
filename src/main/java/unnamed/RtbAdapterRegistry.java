/*
 * Creates RTB adapters by class name through a remote source and caches them in a concurrent map
 * for later lookup.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.ConcurrentHashMap;

public final class RtbAdapterRegistry {
    public final AdapterSource helper;
    public final ConcurrentHashMap<String, RtbAdapter> adapters = new ConcurrentHashMap<>();

    public RtbAdapterRegistry(AdapterSource helper2) {
        this.helper = helper2;
    }

    public final void createAdapter(String adapterClassName) {
        try {
            AdapterSource helper = this.helper;
            RtbAdapter createdAdapter = helper.getRemote().createRtbAdapter(adapterClassName);
            // The listener hears of the adapter before it is cached, so getAdapter called from the
            // listener does not see it yet. Creating the same name again replaces the cached
            // adapter.
            helper.listener.onAdapterCreated(adapterClassName, createdAdapter);
            this.adapters.put(adapterClassName, createdAdapter);
        } catch (RemoteException e) {
            Utils.logError("Couldn't create RTB adapter : ", e);
        }
    }

    public final RtbAdapter getAdapter(String adapterClassName) {
        if (this.adapters.containsKey(adapterClassName)) {
            return this.adapters.get(adapterClassName);
        }
        return null;
    }
}
