// Stand-in for the log library's protocol handler type, which the writer and its holder share.
package X;

public interface c_2 {
}
