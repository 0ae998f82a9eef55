// Stand-in for the encoders library's DataEncoder: turns a value into its JSON text.
package l2;

public interface b_2 {
  String a(Object value);
}
