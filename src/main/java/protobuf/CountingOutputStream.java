/*
 * Discards every byte written and only adds up the count, which ProtobufDataEncoder uses to size a
 * nested message before writing its length.
 */
package protobuf;

import java.io.OutputStream;

/** {@link java.io.OutputStream} that counts how many bytes were written. */
public final class CountingOutputStream extends OutputStream {
    public long bytesWritten = 0;

    @Override
    public final void write(int b) {
        bytesWritten++;
    }

    @Override
    public final void write(byte[] b) {
        bytesWritten += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The off + len < 0 test catches int overflow.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0)
            throw new IndexOutOfBoundsException();
        bytesWritten += len;
    }
}
