package unnamed;
import okio.Timeout;
import okio.Buffer;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes read into a Buffer, with its own timeout. Close it when done.
 */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override void close() throws IOException;
}
