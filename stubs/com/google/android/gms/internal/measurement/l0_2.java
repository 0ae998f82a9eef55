// Stand-in for the GMS measurement wrapper that carries an event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import listeners.EventListener;

public final class l0_2 {
    public final EventListener listener;

    public l0_2(EventListener listener) {
        this.listener = listener;
    }
}
