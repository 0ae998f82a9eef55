/*
 * Writes one name/value pair and lets IOException propagate to the caller.
 */
package analytics;

import java.io.IOException;

public interface StreamWriter {
    void write(String name, String value) throws IOException;
}
