/*
 * Runnable that clears the pending flag on its target, on whichever thread runs it.
 */
package unnamed;

public final class ResetFlagTask implements Runnable {

    public final FlagTarget target;

    public ResetFlagTask(final FlagTarget flagTarget) {
        super();
        target = flagTarget;
    }

    @Override
    public final void run() {
        target.pending = false;
    }
}
