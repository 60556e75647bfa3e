/*
 * Shared VideoControllerSource with no controller: getVideoController always returns null, so
 * callers must handle a missing controller.
 */
package unnamed;

public final class NullVideoControllerHolder implements VideoControllerSource {

    public static final VideoControllerSource INSTANCE;

    static {
        INSTANCE = new NullVideoControllerHolder();
    }

    @Override
    public final VideoController getVideoController() {
        return null;
    }
}
