package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.widgets.shipments.evvaLix.EvvaLixHeaderView;

/**
 * Holds the root ConstraintLayout and its EvvaLixHeaderView child, both fixed at bind time.
 */
public final class EvvaLixHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EvvaLixHeaderView headerView;

    private EvvaLixHeaderBinding(ConstraintLayout rootView, EvvaLixHeaderView evvaLixHeaderView) {
        this.rootView = rootView;
        this.headerView = evvaLixHeaderView;
    }

    /**
     * view must be a ConstraintLayout with a EvvaLixHeaderView of this id somewhere below it;
     * either mismatch throws.
     */
    public static EvvaLixHeaderBinding bind(View view) {
        EvvaLixHeaderView evvaLixHeaderView = (EvvaLixHeaderView) ViewBindings.findChildViewById(view, 2131297313);
        if (evvaLixHeaderView != null) {
            return new EvvaLixHeaderBinding((ConstraintLayout) view, evvaLixHeaderView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297313)));
    }

    public static EvvaLixHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Adding via addView instead of inflating attached keeps the return value the inflated
        // root that bind expects.
        View inflate = layoutInflater.inflate(2131493243, viewGroup, false);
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
