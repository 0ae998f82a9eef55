// Stand-in for Glide's FileLoader and DataUrlLoader (merged; kind picks which): loads a model through its opener.
package app.bridge;

public final class OpenerLoader implements Loader {
    public final Opener opener;
    public final int kind;

    public OpenerLoader(Opener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
