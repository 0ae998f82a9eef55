// Stand-in for Glide's Encoder: writes data to a file of the disk cache.
package encoding;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
