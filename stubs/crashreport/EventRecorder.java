// Stand-in for Crashlytics' BreadcrumbHandler: records breadcrumbs into its core's log.
package crashreport;

public final class EventRecorder {
    public final CrashCore core;

    public EventRecorder(CrashCore core) {
        this.core = core;
    }
}
