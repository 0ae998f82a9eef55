// Stand-in for the log library's send action: the day to upload (b), the file path the worker picks (c), the upload task (d).
package R2;

public final class t_2 {
  public Object b;
  public String c;
  public Object d;
}
