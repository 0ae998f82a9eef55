// Stand-in for datatransport's wall-time clock (a merged class; kind picks the role).
package crypto;

public final class WallClock {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }
}
