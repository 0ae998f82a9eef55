// Stand-in for the GMS measurement component that holds the runtime and the worker thread events are logged on.
package measurement;

import android.os.Handler;

import R1.n0_2;

public class ErrorReporter {
    public final n0_2 runtime;
    private final Handler worker;

    public ErrorReporter(n0_2 runtime, Handler worker) {
        this.runtime = runtime;
        this.worker = worker;
    }

    public Handler worker() {
        return worker;
    }
}
