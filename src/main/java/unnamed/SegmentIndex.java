/*
 * Seek index over segments given as parallel arrays of start times, durations and byte offsets;
 * the total duration is the last segment's start plus its duration.
 */
package unnamed;

public final class SegmentIndex implements SeekableIndex {
    public final long[] timesUs;
    public final long durationUs;
    public final int count;
    public final long[] offsets;

    public SegmentIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.offsets = offsets;
        this.timesUs = timesUs;
        this.count = sizes.length;
        int count = this.count;
        if (count > 0) {
            int last = count - 1;
            // Times {0, 2000000} with durations {2000000, 1500000} give 3500000 us; an empty index
            // has duration 0.
            this.durationUs = durationsUs[last] + timesUs[last];
            return;
        }
        this.durationUs = 0L;
    }

    @Override
    public final long getChunkOffset(long timeUs) {
        // timesUs must be sorted for the binary search; the offset at the found index is returned.
        return this.offsets[MediaUtil.binarySearchFloor(this.timesUs, timeUs, true)];
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
