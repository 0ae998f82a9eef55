// Stand-in for Crashlytics' report event (CrashlyticsReport.Session.Event): the event as the json its report carries.
package model;

public final class NonFatalEvent {
    public final String json;

    public NonFatalEvent(String json) {
        this.json = json;
    }
}
