/*
 * Line reader over an InputStream that accepts only ReaderCharsets.DEFAULT. readLine scans an
 * 8192-byte buffer for '\n' and decodes the bytes before it, dropping one '\r' just before the
 * newline. When a line runs past the buffer, the bytes are collected in a growing stream and the
 * buffer is refilled until a newline appears. fillBuffer throws EOFException at end of stream, so
 * a final line without '\n' ends in that exception instead of being returned. All reads and close
 * lock on the stream.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * readLine 只支持 ReaderCharsets.DEFAULT 编码
 */
public class LineReader implements Closeable {

    /*
     * Buffered input stream.
     */
    public byte buf[];

    /*
     * Position in buf.
     */
    public int pos;

    /*
     * End of the valid bytes in buf.
     */
    public int end;

    public final Charset charset;
    public final InputStream in;

    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Any charset other than ReaderCharsets.DEFAULT is refused with IllegalArgumentException.
        if (!charset.equals(ReaderCharsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.in = in;
        this.charset = charset;
        buf = new byte[8192];
    }

    /**
     * Read the input stream, return the next line terminated by
     * the line separator.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) throw new IOException("LineReader is closed");

            // On the first call pos and end are both 0, so the buffer is filled here.
            if (pos >= end) {
                fillBuffer();
            }

            for (int i = pos; i != end; i++) {
                if (buf[i] == '\n') {
                    int start = pos;
                    // A '\r' is dropped only when it lies inside this line: "ab\r\n" yields "ab",
                    // and pos moves past the '\n'.
                    int lineEnd = (i != start && buf[i-1] == '\r') ? i - 1 : i;
                    String output = new String(buf, start, lineEnd-start, charset.name());
                    pos = i + 1;
                    return output;
                }
            }

            // No terminator found in remaining bytes.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end-pos+80) {
                // Drops a trailing '\r' before decoding.
                @Override
                public String toString() {
                    int ch = count;
                    // This also removes a '\r' that ended one buffer when the '\n' starts the
                    // next.
                    if (ch > 0 && (this.buf[ch-1] == '\r'))
                        ch--;
                    try {
                        return new String(this.buf, 0 , ch, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            for (;;) {
                out.write(buf, pos, end - pos);
                // If fillBuffer throws, end stays -1. pos is then never below end, so the next
                // readLine refills before scanning.
                end = -1;
                fillBuffer();
                int start = pos;
                boolean match = false;
                for (int i = pos; i != end; i++) {
                    if (buf[i] == '\n') {
                        // A newline at the very start of the refilled buffer adds no bytes, only
                        // ends the line.
                        if (i != start)
                            out.write(buf, start, i-start);
                        match = true;
                        pos = i + 1;
                        break;
                    }
                }
                if (match)
                    break;
            }

            return out.toString();
        }
    }

    public final void fillBuffer() throws IOException {
        int n = in.read(buf, 0, buf.length);
        if (n == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = n;
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // A null buf marks the reader closed, so a second close does nothing and readLine
            // throws IOException.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
