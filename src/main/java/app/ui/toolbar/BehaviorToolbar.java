/*
 * Defines an abstract Toolbar base that takes part in CoordinatorLayout behaviors, so subclasses
 * must supply getBehavior; NONE is a zero constant.
 */
package app.ui.toolbar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class BehaviorToolbar
        extends Toolbar
        implements CoordinatorLayout.AttachedBehavior {

    protected BehaviorToolbar() {
        super(null);
    }

    public static final int NONE = 0x0;
}
