// Part of the Flutter engine stand-in: the editable state the IME edits, and the watchers told of it.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import textinput.EditingState;

public final class e {
    public EditingState state;
    public final View view;
    public final List<i_2> watchers = new ArrayList<>();

    public e(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void f(EditingState state) {
        this.state = state;
    }

    public void a(i_2 watcher) {
        watchers.add(watcher);
    }

    public void e(i_2 watcher) {
        watchers.remove(watcher);
    }
}
