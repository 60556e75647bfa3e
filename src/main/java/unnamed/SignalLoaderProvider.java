/*
 * Produces LoadedSignals asynchronously: each load submits a new SignalLoaderTask built around
 * this provider to the executor, which must be a ListeningExecutor.
 */
package unnamed;

import android.content.Context;

public final class SignalLoaderProvider implements SignalSource<LoadedSignals> {
    public final TaskExecutor executor;
    public final Context context;


    public SignalLoaderProvider(TaskExecutor executor2, Context context2) {
        this.executor = executor2;
        this.context = context2;
    }

    @Override
    public final FutureResult<LoadedSignals> load() {
        return ((ListeningExecutor) this.executor).submit(new SignalLoaderTask(this));
    }
}
