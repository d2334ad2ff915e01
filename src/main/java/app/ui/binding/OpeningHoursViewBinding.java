/*
 * Binds the opening-hours layout, keeping its root and the single OpeningHoursView inside it.
 * Callers use inflate for a new tree or bind for one they already have. Both paths end in bind,
 * which either returns the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.rentano.slovenskaposta.R;
import sk.rentano.slovenskaposta.widgets.post.openingHours.OpeningHoursView;

public final class OpeningHoursViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OpeningHoursView openingHoursView;

    private OpeningHoursViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull OpeningHoursView openingHoursView) {
        this.rootView = rootView;
        this.openingHoursView = openingHoursView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpeningHoursViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and a possibly non-null parent gives the root the parent's
        // layout parameters while keeping the returned view the root itself.
        View root = inflater.inflate(R.layout.opening_hours_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpeningHoursViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.opening_hours_view;
            OpeningHoursView openingHoursView = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursView == null) {
                break missingId;
            }

            // The ConstraintLayout cast is unchecked; a root of another class raises
            // ClassCastException here, after the child lookup has already succeeded.
            return new OpeningHoursViewBinding((ConstraintLayout) rootView, openingHoursView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
