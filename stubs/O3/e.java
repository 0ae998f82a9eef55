// Stand-in for the remote config interop's rollout assignment type.
package O3;

public abstract class e {
}
