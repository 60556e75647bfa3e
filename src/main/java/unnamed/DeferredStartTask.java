/*
 * Runnable that, when run, passes state 1 to onStateChanged on the listener of the host's
 * controller.
 */
package unnamed;

public final class DeferredStartTask implements Runnable {

    public final DeferredHost host;

    public DeferredStartTask(DeferredHost task) {
        super();
        host = task;
    }

    @Override
    public final void run() {
        host.controller.listener.onStateChanged(1);
    }
}
