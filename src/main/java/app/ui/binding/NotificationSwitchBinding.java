/*
 * Binds a single NotificationSwitchView inside a ConstraintLayout root, created through inflate or
 * bound to an existing view through bind; either way a missing switch view ends in an exception
 * rather than a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.notifications.NotificationSwitchView;

public final class NotificationSwitchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NotificationSwitchView switchView;

    private NotificationSwitchBinding(ConstraintLayout rootView, NotificationSwitchView notificationSwitchView) {
        this.rootView = rootView;
        this.switchView = notificationSwitchView;
    }

    public static NotificationSwitchBinding bind(View view) {
        // The cast to NotificationSwitchView throws ClassCastException if the view with this id is
        // of another type.
        NotificationSwitchView notificationSwitchView = (NotificationSwitchView) ViewBindings.findChildViewById(view, 2131297027);
        if (notificationSwitchView != null) {
            return new NotificationSwitchBinding((ConstraintLayout) view, notificationSwitchView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297027)));
    }

    public static NotificationSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // If z is false the caller owns attaching getRoot() to a parent; inflating alone leaves
        // the view detached.
        View inflate = layoutInflater.inflate(2131493124, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
