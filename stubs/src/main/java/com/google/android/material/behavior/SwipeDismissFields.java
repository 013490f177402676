// Stands in for SwipeDismissBehavior's package-private fields as the code names them: a = viewDragHelper,
// b = listener (read from the behavior's own package).
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static ViewDragHelper a(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static SwipeDismissBehavior.OnDismissListener b(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
