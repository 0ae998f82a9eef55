// Stand-in for a Glide loader that reads its model through an opener.
package loaders;

import app.bridge.LoaderSource;
import app.bridge.ModelLoader;

public final class SourceLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final LoaderSource source;

    public SourceLoader(LoaderSource source) {
        this.source = source;
    }
}
