package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes read into a Buffer2, with its own timeout. Close it when done.
 */
public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override void close() throws IOException;
}
