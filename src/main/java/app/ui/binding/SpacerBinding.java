/*
 * Binds a plain spacer View held under a ConstraintLayout root, created by inflate or attached to
 * an existing tree by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpacerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as View, so only generic View methods such as visibility and sizing are available on
     * it.
     */
    public final View spacer;

    private SpacerBinding(ConstraintLayout rootView, View view) {
        this.rootView = rootView;
        this.spacer = view;
    }

    public static SpacerBinding bind(View view) {
        View spacerView = ViewBindings.findChildViewById(view, 2131296693);
        if (spacerView != null) {
            return new SpacerBinding((ConstraintLayout) view, spacerView);
        }
        // A missing spacer fails binding immediately instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296693)));
    }

    public static SpacerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The z flag decides attachment; when it is false the caller must add getRoot() to a
        // parent.
        View inflate = layoutInflater.inflate(2131492997, viewGroup, false);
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
