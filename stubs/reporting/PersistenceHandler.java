// Stand-in for Crashlytics' CrashlyticsReportPersistence: writes each session's events as files of its directory.
package reporting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import model.NonFatalEvent;

public final class PersistenceHandler {
    private final File sessionsDir;
    private int sequence;

    public PersistenceHandler(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    /** Writes the event to sessionsDir/sessionId/event{n}, with "_" after n for a high-priority event. */
    public synchronized void persistEvent(NonFatalEvent event, String sessionId, boolean highPriority) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "event" + sequence++ + (highPriority ? "_" : "")))) {
            out.write(event.json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }
}
