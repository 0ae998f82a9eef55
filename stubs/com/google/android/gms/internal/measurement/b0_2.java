// Stand-in for the GMS measurement client's worker-thread tasks (a merged class); kind 2 registers a listener wrapper with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class b0_2 implements Runnable {
    public final o0_2 client;
    public final l0_2 wrapper;
    public final int kind;

    public b0_2(o0_2 client, l0_2 wrapper, int kind) {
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
