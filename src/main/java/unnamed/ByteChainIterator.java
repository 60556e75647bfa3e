/*
 * Iterates the bytes of a ConcatenatedBytes piece by piece: a PieceIterator walks the pieces and
 * each piece's own byte iterator is drained before moving to the next. A null current iterator
 * marks the end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteChainIterator extends BaseByteIterator {
    public final ConcatenatedBytes sources;
    public final PieceIterator outerIterator;
    public ByteIterator currentIterator;

    public ByteChainIterator(ConcatenatedBytes sources2) {
        this.sources = sources2;
        this.outerIterator = new PieceIterator(sources2, null);
        this.currentIterator = nextIterator();
    }

    /**
     * Returns null once every piece has been handed out, which hasNext reads as exhausted.
     */
    public final ByteIterator nextIterator() {
        if (this.outerIterator.hasNext()) {
            return (ByteIterator) ((ByteSequence) this.outerIterator.next()).iterator();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIterator != null;
    }

    @Override
    public final byte nextByte() {
        ByteIterator previous = this.currentIterator;
        if (previous == null) {
            throw new NoSuchElementException();
        }
        byte result = previous.nextByte();
        // Moves on as soon as the current piece runs dry, so hasNext only needs the null test.
        if (!this.currentIterator.hasNext()) {
            this.currentIterator = nextIterator();
        }
        return result;
    }
}
