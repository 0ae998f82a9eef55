// Stand-in for CrashlyticsCore: its start time, its common worker and the log that goes with a crash report.
package crashreport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    /** Log lines, each "milliseconds since start, message". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }
}
