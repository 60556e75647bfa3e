package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunOnceRunnable implements Runnable {
    public final AtomicReference pending;

    public RunOnceRunnable(AtomicReference atomicReference) {
        this.pending = atomicReference;
    }

    @Override
    public final void run() {
        // Takes the pending runnable out so it runs at most once.
        Runnable runnable = (Runnable) this.pending.getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }
}
