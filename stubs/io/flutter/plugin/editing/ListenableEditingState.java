// Part of the Flutter engine stand-in: the text input plugin's ListenableEditingState, the editable state the IME edits, and the watchers told of it.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import textinput.EditingState;

public final class ListenableEditingState {
    public EditingState state;
    public final View view;
    public final List<TextInputPlugin> watchers = new ArrayList<>();

    public ListenableEditingState(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void f(EditingState state) {
        this.state = state;
    }

    public void a(TextInputPlugin watcher) {
        watchers.add(watcher);
    }

    public void e(TextInputPlugin watcher) {
        watchers.remove(watcher);
    }
}
