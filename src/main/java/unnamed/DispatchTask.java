/*
 * Deferred call that captures a request, its settings and a listener, and on run forwards them to
 * the dispatcher's target.
 */
package unnamed;

public final class DispatchTask implements ThrowingRunnable {
    public final TaskDispatcher dispatcher;
    public final DispatchRequest request;
    public final AdConfig settings;
    public final DispatchListener listener;

    public DispatchTask(TaskDispatcher dispatcher, DispatchRequest request, AdConfig settings, DispatchListener listener) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public final void run() throws TaskException {
        // target is read when run executes; a TaskException from dispatch passes straight to the
        // caller.
        this.dispatcher.target.dispatch(this.request, this.settings, this.listener);
    }
}
