// Stand-in for Crashlytics' task that writes one line to the core's log (a merged class; kind picks the role).
package crashreport;

public final class LogTask implements Runnable {
    public final CrashCore core;
    public final long timestamp;
    public final String message;
    public final int kind;

    public LogTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.log.add(timestamp + " " + message);
    }
}
