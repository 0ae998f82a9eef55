// Stand-in for media3's ConditionVariable: a gate that a step opens when it is done.
package androidx.media3.common.util;

public final class ConditionVariable {
    private boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        notifyAll();
    }

    public synchronized boolean isOpen() {
        return isOpen;
    }
}
