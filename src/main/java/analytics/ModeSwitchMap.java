/*
 * Builds a static int table indexed by Mode ordinal; the constant at ordinal 1 maps to 1 and every
 * other ordinal maps to 0.
 */
package analytics;

import enums.Mode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$enums$Mode;

    static {
        int[] map = new int[Mode.values().length];
        map[1] = 1;
        $SwitchMap$enums$Mode = map;
    }
}
