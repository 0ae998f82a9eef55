// Part of the Flutter engine stand-in: the TextInputPlugin's state for its view (no autofill session here), its InputTarget and its bounds finder.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import textinput.EditingState;
import textinput.InputConfiguration;

public final class TextInputPlugin {
    public final View a;
    public InputMethodManager b;
    /** The input target. */
    public InputTarget e = new InputTarget(1, 0);
    /** The client's configuration. */
    public InputConfiguration f;
    /** The editable state. */
    public ListenableEditingState h;
    /** Whether the input must restart on the next editing state. */
    public boolean i;
    /** The editable's rectangle in physical pixels. */
    public Rect m;
    /** The last editing state from the framework. */
    public EditingState o;
    /** Whether the platform view's input connection is locked. */
    public boolean p;

    public TextInputPlugin(View view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new ListenableEditingState(null, view);
    }

    /** Tells autofill that the view was left; this stand-in keeps no autofill session. */
    public void d() {
    }

    /** Takes the client's autofill configuration; this stand-in keeps no autofill session. */
    public void e(InputConfiguration configuration) {
    }

    /** The plugin's input target: type 1 none, 2 a framework client, 3 a platform view; and its id. */
    public static final class InputTarget {
        public final int a;
        public final int id;

        public InputTarget(int type, int id) {
            this.a = type;
            this.id = id;
        }
    }

    /** The plugin's bounds finder: maps a point through a column-major 4x4 matrix and widens minX, maxX, minY, maxY. */
    public static final class MinMax {
        private final boolean affine;
        private final double[] matrix;
        private final double[] bounds;

        public MinMax(boolean affine, double[] matrix, double[] bounds) {
            this.affine = affine;
            this.matrix = matrix;
            this.bounds = bounds;
        }

        public void e(double x, double y) {
            double w = affine ? 1.0d : 1.0d / (matrix[3] * x + matrix[7] * y + matrix[15]);
            double mappedX = (matrix[0] * x + matrix[4] * y + matrix[12]) * w;
            double mappedY = (matrix[1] * x + matrix[5] * y + matrix[13]) * w;
            bounds[0] = Math.min(bounds[0], mappedX);
            bounds[1] = Math.max(bounds[1], mappedX);
            bounds[2] = Math.min(bounds[2], mappedY);
            bounds[3] = Math.max(bounds[3], mappedY);
        }
    }
}
