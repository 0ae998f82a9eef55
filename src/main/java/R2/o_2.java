package R2;

/**
 * Kind 2: the log writer's status listener, which the worker keeps in its protocol holder.
 */
public final class o_2 {
  public final int a;

  public o_2(int a) {
    this.a = a;
  }
}
