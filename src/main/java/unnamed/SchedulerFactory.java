/*
 * Provider that builds a new Scheduler on each get call, around the executor its injected provider
 * returns at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider {

    public final ValueProvider2<Executor> executorProvider;

    public SchedulerFactory(final ValueProvider2<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new Scheduler(executorProvider.get());
    }
}
