// Stand-in for the GMS measurement wrapper that carries an event listener to the measurement service.
package com.google.android.gms.internal.measurement;

import listeners.EventListener;

public final class EventListenerProxy {
    public final EventListener listener;

    public EventListenerProxy(EventListener listener) {
        this.listener = listener;
    }
}
