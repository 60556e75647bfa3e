/*
 * Immutable record of a RequestTask with its start and end times, plus a static accessor for the
 * end time.
 */
package unnamed;

public final class TimedRequest {

    public final long startTime;

    public final RequestTask request;

    public final long endTime;

    public TimedRequest(final RequestTask task, final long start, final long end, final AccessTag tag) {
        super();
        this.request = task;
        this.startTime = start;
        endTime = end;
    }

    public static long getEndTime(final TimedRequest timedRequest) {
        return timedRequest.endTime;
    }
}
