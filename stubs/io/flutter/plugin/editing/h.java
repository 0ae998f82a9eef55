// Part of the Flutter engine stand-in: the text input plugin's input target (type 1 none, 2 a framework client, 3 a platform view) and its id.
package io.flutter.plugin.editing;

public final class h {
    public final int a;
    public final int b;

    public h(int type, int id) {
        this.a = type;
        this.b = id;
    }
}
