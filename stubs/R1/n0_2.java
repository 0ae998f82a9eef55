// Stand-in for the GMS measurement runtime: its logger, and the check that a component exists before use.
package R1;

import measurement.EventConfig;

public class n0_2 {
    public final EventConfig i;

    public n0_2(EventConfig i) {
        this.i = i;
    }

    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
