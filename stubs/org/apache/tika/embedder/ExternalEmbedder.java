// Stand-in for Tika's ExternalEmbedder, only its stream-copy step (R8 name `a`) that runs on its own thread.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalEmbedder {
    /** Copies the whole input to the output; a failed copy is printed, as the copying thread has no caller. */
    public static void a(InputStream in, OutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
