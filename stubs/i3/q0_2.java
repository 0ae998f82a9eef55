// Stand-in for the crash report's application exit info, a type CrashFileProvider returns.
package i3;

public final class q0_2 {
}
