// Stand-in for the GMS measurement component that holds the runtime and the worker thread events are logged on.
package measurement;

import android.os.Handler;

import com.google.android.gms.measurement.internal.MeasurementRuntime;

public class ErrorReporter {
    public final MeasurementRuntime runtime;
    private final Handler worker;

    public ErrorReporter(MeasurementRuntime runtime, Handler worker) {
        this.runtime = runtime;
        this.worker = worker;
    }

    public Handler worker() {
        return worker;
    }
}
