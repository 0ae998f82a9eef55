package app.push.core;

import java.io.IOException;
import java.io.Reader;

public final class ReaderUtils {
    private ReaderUtils() {
    }

    /**
     * Reads the reader to its end and returns all it gave; the reader is left open.
     */
    public static String readFully(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n; (n = reader.read(buffer)) != -1; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
