// Stand-in for Glide's DefaultImageHeaderParser.Reader: reads an image's header bytes.
package header;

import java.io.IOException;

public interface Reader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
