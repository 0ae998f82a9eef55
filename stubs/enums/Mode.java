// Stand-in for the analytics SDK enum that ModeSwitchMap switches over; only the second constant has a case.
package enums;

public enum Mode {
    DEFAULT,
    SELECTED,
}
