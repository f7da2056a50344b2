/*
 * Declares a byte sink that takes a given number of bytes from an okio Buffer and can be flushed,
 * timed out and closed.
 */
package unnamed;
import okio.Timeout;
import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface ByteSink extends Closeable, Flushable {
    /** 从 {@code source} 中读取 {@code byteCount} 字节并将它们写入此接收端。 */
    void write(Buffer source, long byteCount) throws IOException;

    @Override void flush() throws IOException;

    Timeout timeout();

    @Override void close() throws IOException;
}
