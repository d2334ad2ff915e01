package app.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Buffers input from an {@link InputStream} in order to read a line at a time. Lines are terminated by {@code LF} (
 * {@code '\n'}) or {@code CRLF} (<code>"\r\n"</code>). Line terminator characters are not
 * included in the lines returned.
 */
class LineReader implements Closeable {
    /**
     * The charset used to decode bytes.
     */
    private final Charset charset;

    /**
     * Input stream.
     */
    private final InputStream stream;

    /**
     * Buffered data is stored here. Null if closed.
     */
    private byte[] buffer;

    /**
     * Current read position in the buffer.
     */
    private int position;

    /**
     * One past the last valid position in the buffer.
     */
    private int limit;

    /**
     * Uses an 8192-byte buffer; a line longer than the buffer is put together across several
     * fills.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param in
     *            the {@code InputStream} to read data from.
     * @param capacity
     *            the capacity of the buffer.
     * @param charset
     *            the charset used to decode data. Only the single supported charset is accepted.
     * @throws NullPointerException
     *             if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException
     *             if {@code capacity} is negative or the specified charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        // Throwing null raises a NullPointerException, which matches the documented contract for a
        // null stream or charset.
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        // Any other charset is refused here, before the stream or buffer is stored.
        if (!(charset.equals(StandardCharsets.US_ASCII))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and marking this reader as closed.
     *
     * @throws IOException
     *             for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        // Locks the same object as readLine, so a close never interleaves with a read. Setting
        // buffer to null marks the reader closed, so a second close does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Fills the buffer with data from the underlying stream. Helper for {@link #readLine()}.
     */
    private void fillBuffer() throws IOException {
        // Reads at most one buffer's worth. position and limit change only when bytes arrive, so
        // an EOFException leaves them as they were.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = result;
    }

    /**
     * Returns true if the end of stream has been reached, false otherwise.
     * @return {@code boolean}
     */
    public boolean isEndOfStream() {
        // limit is set to -1 only inside the multi-fill loop of readLine. It stays -1 when the
        // fill that follows throws EOFException.
        return limit == -1;
    }

    /**
     * Reads the next line of text.
     *
     * @return the contents of the line, not including any line termination characters.
     *
     * @throws EOFException
     *             if the end of the stream has been reached.
     * @throws IOException
     *             for underlying {@code InputStream} errors.
     *
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            // A closed reader has no buffer
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Do we need to fill the buffer?
            if (position >= limit) {
                fillBuffer();
            }

            // Lighter-weight read for readLine() calls that only need to
            // read within the buffer
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // The i != position check keeps i - 1 inside the current line. Example: the
                    // bytes "ab\r\n" at position 0 give lineEnd 2 and the line "ab".
                    int lineEnd = (i != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, position, lineEnd - position, charset.name());
                    position = i + 1;
                    return res;
                }
            }

            // Heavier-duty readLine() calls might have to allocate and fill the buffer
            // multiple times, checking for '\n' as we go
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    // Dropping a final CR here handles a CRLF split across two fills, where CR
                    // ends one buffer and LF starts the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            // Loops until an LF is found. At end of stream, fillBuffer throws EOFException and any
            // bytes gathered for this line are not returned.
            while (true) {
                out.write(buffer, position, limit - position);
                // Mark unfilled because we just read the remaining bytes
                limit = -1;
                fillBuffer();

                // Try to find LF in what we just read from the stream.
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        int bytesBeforeLF = i - position;
                        if (bytesBeforeLF > 0) {
                            out.write(buffer, position, bytesBeforeLF);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
