/*
 * Holds a name, title, path and integer size as an immutable value, all set once in the
 * constructor.
 */
package app.model;

public final class Record {

  public Record(
      String name,
      String title,
      String path,
      int size) {
    this.name = name;
    this.title = title;
    this.path = path;
    this.size = size;
  }

  public final String name;
  public final String title;
  public final String path;
  public final int size;
}
