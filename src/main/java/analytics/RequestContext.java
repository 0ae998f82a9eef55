/*
 * Groups the references that travel together: a session, a completion callback, a running flag,
 * three id sets and request settings. The fields are final, but the sets and the AtomicBoolean are
 * the objects the caller passed in. A change made through one holder therefore shows in every
 * other holder of the same objects.
 */
package analytics;

import core.Session;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestContext {
    public final CompletionCallback callback;
    public final HashSet completedIds;
    public final Session session;
    public final RequestConfig settings;
    public final AtomicBoolean running;
    public final HashSet activeIds;
    public final HashSet pendingIds;

    public RequestContext(Session session, CompletionCallback callback, AtomicBoolean running, HashSet pendingIds, HashSet activeIds, HashSet completedIds, RequestConfig settings) {
        this.session = session;
        this.callback = callback;
        this.running = running;
        this.pendingIds = pendingIds;
        this.activeIds = activeIds;
        this.completedIds = completedIds;
        this.settings = settings;
    }
}
