// Stand-in for Crashlytics' event metadata: the session an event belongs to.
package events;

public final class EventRecord {
    public final String id;

    public EventRecord(String id) {
        this.id = id;
    }
}
