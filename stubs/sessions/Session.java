// Stand-in for the session type a SessionFactory builds (only its type is named here).
package sessions;

public interface Session {
}
