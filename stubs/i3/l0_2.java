// Stand-in for the crash reporter's static session data, handed through to the native component.
package i3;

public final class l0_2 {
}
