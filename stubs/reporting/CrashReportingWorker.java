// Stand-in for Crashlytics' SessionReportingCoordinator: the report persistence its disk worker writes to.
package reporting;

public final class CrashReportingWorker {
    public final PersistenceHandler persistence;

    public CrashReportingWorker(PersistenceHandler persistence) {
        this.persistence = persistence;
    }
}
