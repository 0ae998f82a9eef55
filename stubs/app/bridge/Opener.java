// Stand-in for Glide's FileLoader openers and DataUrlLoader decoders (merged; kind picks the data type).
package app.bridge;

public final class Opener {
    public final int kind;

    public Opener(int kind) {
        this.kind = kind;
    }
}
