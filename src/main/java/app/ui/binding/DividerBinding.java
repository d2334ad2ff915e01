/*
 * Gives typed access to the divider view inside a ConstraintLayout-rooted layout, built either by
 * inflate or by bind on an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so callers get only generic View methods such as visibility, sizing
     * and background.
     */
    public final View divider;

    private DividerBinding(ConstraintLayout rootView, View view) {
        this.rootView = rootView;
        this.divider = view;
    }

    public static DividerBinding bind(View view) {
        View dividerView = ViewBindings.findChildViewById(view, 2131296693);
        if (dividerView != null) {
            return new DividerBinding((ConstraintLayout) view, dividerView);
        }
        // Thrown instead of returning null, so a layout missing the divider fails at binding time,
        // not at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296693)));
    }

    public static DividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is false the inflated view stays detached and the caller must add getRoot() to a
        // parent itself.
        View inflate = layoutInflater.inflate(2131492998, viewGroup, false);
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
