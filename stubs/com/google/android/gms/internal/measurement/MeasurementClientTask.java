// Stand-in for the GMS measurement client's worker-thread tasks (a merged class); kind 2 registers a listener wrapper with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class MeasurementClientTask implements Runnable {
    public final MeasurementClient client;
    public final EventListenerProxy wrapper;
    public final int kind;

    public MeasurementClientTask(MeasurementClient client, EventListenerProxy wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            client.h.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException | RuntimeException e) {
            Log.w(client.a, "Failed to register event listener", e);
        }
    }
}
