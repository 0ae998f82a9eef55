/*
 * Enumerates conversation types, each paired with a fixed integer code; no constant uses code 10.
 */
package app.push;

public enum ConversationType {
  NONE(0),
  PRIVATE(1),
  DISCUSSION(2),
  GROUP(3),
  CHATROOM(4),
  CUSTOMER_SERVICE(5),
  SYSTEM(6),
  APP_PUBLIC_SERVICE(7),
  PUBLIC_SERVICE(8),
  PUSH_SERVICE(9),
  ENCRYPTED(11);

  public final int code;

  private ConversationType(int code) {
    this.code = code;
  }
}
