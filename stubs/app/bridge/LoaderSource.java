// Stand-in for the opener that a Glide loader factory holds (a merged class; kind picks the opener).
package app.bridge;

public final class LoaderSource {
    public final int kind;

    public LoaderSource(int kind) {
        this.kind = kind;
    }
}
