// Part of the Flutter engine stand-in: the text input plugin's state for its view (no autofill session here).
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import textinput.EditingState;
import textinput.InputConfiguration;

public final class i_2 {
    public final View a;
    public InputMethodManager b;
    /** The input target. */
    public h e = new h(1, 0);
    /** The client's configuration. */
    public InputConfiguration f;
    /** The editable state. */
    public e h;
    /** Whether the input must restart on the next editing state. */
    public boolean i;
    /** The editable's rectangle in physical pixels. */
    public Rect m;
    /** The last editing state from the framework. */
    public EditingState o;
    /** Whether the platform view's input connection is locked. */
    public boolean p;

    public i_2(View view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new e(null, view);
    }

    /** Tells autofill that the view was left; this stand-in keeps no autofill session. */
    public void d() {
    }

    /** Takes the client's autofill configuration; this stand-in keeps no autofill session. */
    public void e(InputConfiguration configuration) {
    }
}
