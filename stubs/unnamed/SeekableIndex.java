// Stand-in for ExoPlayer's SeekableIndex; plain bodies.
package unnamed;

public interface SeekableIndex {
    long getChunkOffset(long value);

    boolean isSeekable();

    long getDurationUs();
}
