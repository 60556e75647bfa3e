package unnamed;

public final class AdapterCallbacks {
    public final gc2 owner = null;

    public AdapterCallbacks(gc2 source) {
    }

    public final void recordStatus(int i) {
    }

    public final void recordRequest(qw2 request) {
    }

    public final void recordError(yx2 error) {
    }

    public final void recordResponse(yx2 response) {
    }

    public final void recordTiming(int i, long start, long end) {
    }

    public final void recordNamedTiming(String name, long start, long end) {
    }
}
