package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BufferedStreamReader implements hy2 {
    public static final byte[] SCRATCH_BUFFER = new byte[4096];
    public byte[] buffer;
    public int bufferLength;
    public int bufferPosition;
    public final g23 source;
    public long streamPosition;
    public final long streamLength;

    public BufferedStreamReader(g23 source, long streamPosition, long streamLength) {
        this.source = source;
        this.streamPosition = streamPosition;
        this.streamLength = streamLength;
        this.buffer = new byte[65536];
    }

    /**
     * Reallocates the buffer at remaining+65536 only when more than 524288 bytes would sit unused;
     * e.g. a 1,000,000-byte buffer keeping 100,000 bytes becomes 165,536 bytes.
     */
    public final void trimBuffer(int count) {
        this.bufferLength -= count;
        this.bufferPosition = 0;
        byte[] current = this.buffer;
        byte[] target = current;
        int remaining = this.bufferLength;
        if (remaining < current.length - 524288) {
            target = new byte[(65536 + remaining)];
        }
        System.arraycopy(this.buffer, count, target, 0, this.bufferLength);
        this.buffer = target;
    }

    public final void advancePosition(int count) {
        if (count != -1) {
            this.streamPosition += (long) count;
        }
    }

    public final boolean fillBuffer(int length) throws IOException, InterruptedException {
        int required = this.bufferPosition + length;
        byte[] buffer = this.buffer;
        if (required > buffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, d33.a(buffer.length << 1, required + 65536, required + 524288));
        }
        // Bytes already buffered past the peek position count toward length, so bufferLength 20,
        // bufferPosition 5 and length 10 read nothing from the source.
        required = Math.min(this.bufferLength - this.bufferPosition, length);
        while (required < length) {
            required = readFromSource(this.buffer, this.bufferPosition, length, required, false);
            if (required == -1) {
                return false;
            }
        }
        length += this.bufferPosition;
        this.bufferPosition = length;
        this.bufferLength = Math.max(this.bufferLength, length);
        return true;
    }

    public final int readBuffered(byte[] target, int offset, int length) {
        int available = this.bufferLength;
        if (available == 0) {
            return 0;
        }
        int min = Math.min(available, length);
        System.arraycopy(this.buffer, 0, target, offset, min);
        trimBuffer(min);
        return min;
    }

    public final void ensureBuffered(int length) throws IOException, InterruptedException {
        fillBuffer(length);
    }

    public final int skipBuffered(int length) {
        int min = Math.min(this.bufferLength, length);
        trimBuffer(min);
        return min;
    }

    /**
     * Makes one source read at offset+bytesAlreadyRead and returns the running total. -1 comes
     * back only when nothing was read yet and allowEndOfInput is true; any other end of input
     * throws EOFException.
     */
    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int read = this.source.a(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (read != -1) {
            return bytesAlreadyRead + read;
        }
        if (bytesAlreadyRead == 0 && allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    public final void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException {
        if (fillBuffer(length)) {
            System.arraycopy(this.buffer, this.bufferPosition - length, target, offset, length);
        }
    }

    /**
     * Returns false only when end of input comes before any byte and allowEndOfInput is true.
     */
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int readBuffered = readBuffered(target, offset, length);
        while (readBuffered < length && readBuffered != -1) {
            readBuffered = readFromSource(target, offset, length, readBuffered, allowEndOfInput);
        }
        advancePosition(readBuffered);
        return readBuffered != -1;
    }

    public final long getStreamLength() {
        return this.streamLength;
    }

    public final void skipFully(int length) throws IOException, InterruptedException {
        int skipBuffered = skipBuffered(length);
        while (skipBuffered < length && skipBuffered != -1) {
            byte[] scratch = SCRATCH_BUFFER;
            // An offset of minus the skipped count makes each read land at index 0, and the cap
            // keeps each read within 4096 bytes. Skipping 10000 bytes reads up to 4096, then calls
            // with offset -4096 and length 8192.
            skipBuffered = readFromSource(scratch, -skipBuffered, Math.min(length, skipBuffered + scratch.length), skipBuffered, false);
        }
        advancePosition(skipBuffered);
    }
}
