/*
 * Produces AppState asynchronously: each load call submits a new AppStateTask built around this
 * provider to the executor, which must be a ListeningExecutor or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class AppStateProvider implements SignalSource<AppState> {
    public final TaskExecutor executor;

    public AppStateProvider(Context context, TaskExecutor executor2) {
        this.executor = executor2;
    }

    @Override
    public final FutureResult<AppState> load() {
        return ((ListeningExecutor) this.executor).submit(new AppStateTask(this));
    }
}
