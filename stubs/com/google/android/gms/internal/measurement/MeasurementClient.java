// Stand-in for the GMS measurement client behind AppMeasurementSdk: its event listeners, the service it registers them with, and its worker thread.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeasurementClient {
    /** The log tag. */
    public final String a = "FA";
    /** Pairs of a listener and its wrapper. */
    public final ArrayList e = new ArrayList();
    /** The bound measurement service; null until it is bound. */
    public Service h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs the task on the client's worker thread. */
    public void b(Runnable task) {
        worker.execute(task);
    }

    public interface Service {
        void registerOnMeasurementEventListener(EventListenerProxy listener) throws RemoteException;
    }
}
