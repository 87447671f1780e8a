/*
 * A Reader that streams the characters of an iterator's strings one after another, treating each
 * string as a chunk. Both read methods hold the Reader lock and throw once the reader is closed.
 * They move to the next chunk only when the current one is used up, and null or empty strings pass
 * as zero-length chunks.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

public final class IteratorReader extends Reader {

    private Iterator<String> iterator;
    private String chunk;
    /**
     * chunkPos is the next index to read in chunk, and chunkLength is its length. Both are reset
     * by nextChunk.
     */
    private int chunkPos, chunkLength;

    public IteratorReader(Iterator<String> iter) {
        iterator = iter;
    }

    @Override
    public final void close() {
        // Setting the iterator to null marks the reader closed, because checkOpen and nextChunk
        // both test for null.
        iterator = null;
    }

    private void checkOpen () throws IOException {
        if (iterator == null)
            throw new IOException("IteratorReader is closed");
    }

    private boolean nextChunk() {
        boolean hasNext = false;

        if (iterator != null) {
            chunkPos = 0;

            if (iterator.hasNext()) {
                chunk = iterator.next();
                // A null string becomes a zero-length chunk, so the read loops pass over it
                // without calling charAt or getChars on null.
                chunkLength = chunk != null ? chunk.length() : 0;
                hasNext = true;
            } else {
                chunk = null;
                chunkLength = 0;
            }
        }

        return hasNext;
    }

    @Override
    public final boolean markSupported() { return false; }

    @Override
    public final int read() throws IOException {
        synchronized (lock) {
            checkOpen();

            do {
                // Loops until a chunk with characters is found, skipping empty ones. Once the
                // iterator runs dry, nextChunk returns false and the method yields -1.
                if (chunkPos < chunkLength)
                    return chunk.charAt(chunkPos++);
            } while (nextChunk());
        }

        return -1;
    }

    @Override
    public final int read(char[] buffer, int offset, int length) throws IOException {
        synchronized (lock) {
            checkOpen();

            int bufferLen = buffer.length;

            // A single OR catches a negative offset or length, since the sign bit survives it. The
            // last test rejects reads that would run past the array end.
            if ((offset | length) < 0 || offset > bufferLen || bufferLen - offset < length)
                throw new IndexOutOfBoundsException(String.format("Array out of bound: %d, %d, %d", bufferLen, offset, length));

            int read = 0;

            // A zero-length request returns 0 without touching the iterator, even at end of
            // stream.
            if (length != 0) {
                boolean canRead;
                do {
                    if (chunkPos < chunkLength) {
                        // Copies only up to the end of the current chunk and returns, so one call
                        // never spans two strings. With 3 characters left and a length of 10, it
                        // returns 3.
                        int to = chunkPos + length > chunkLength ? chunkLength : chunkPos + length;
                        chunk.getChars(chunkPos, to, buffer, offset);
                        read = to - chunkPos;
                        chunkPos = to;
                        return read;
                    }
                } while (canRead = nextChunk());

                // This is reached only after nextChunk returns false, so canRead is false here and
                // the result is -1, end of stream.
                read = canRead ? read : -1;
            }

            return read;
        }
    }

    @Override
    public final boolean ready() throws IOException {
        synchronized (lock) {
            checkOpen();
        }

        // Returns true whenever the reader is open; a closed reader throws from checkOpen instead.
        return true;
    }
}
