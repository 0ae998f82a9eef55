// Stand-in for the GMS measurement runtime: its logger, and the check that a component exists before use.
package com.google.android.gms.measurement.internal;

import measurement.EventConfig;

public class MeasurementRuntime {
    public final EventConfig i;

    public MeasurementRuntime(EventConfig i) {
        this.i = i;
    }

    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
