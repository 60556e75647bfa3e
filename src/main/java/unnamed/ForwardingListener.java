/*
 * Relays connection-state changes to the ApiManager's handler as message 1 carrying the boxed
 * state, so they are handled on that handler's thread rather than the caller's.
 */
package unnamed;

import android.os.Handler;

public final class ForwardingListener implements BackgroundMonitor.StateListener {
    public final ApiManager target;

    public ForwardingListener(ApiManager innerHelper) {
        this.target = innerHelper;
    }

    @Override
    public final void onStateChanged(boolean isConnected) {
        Handler handler = this.target.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(isConnected)));
    }
}
