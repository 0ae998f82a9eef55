// Stand-in for a Glide loader that reads its model through an opener.
package loaders;

import app.bridge.Loader;
import app.bridge.LoaderSource;

public final class SourceLoader implements Loader {
    public final LoaderSource source;

    public SourceLoader(LoaderSource source) {
        this.source = source;
    }
}
